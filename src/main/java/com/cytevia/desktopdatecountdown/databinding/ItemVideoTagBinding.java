/*
 * Binds the item_video_tag layout: a LinearLayoutCompat root carrying two TextViews, tv_selected
 * and tv_un_selected. Both inflate overloads inflate the layout without attaching and add it to
 * the parent only if asked. Both then finish in bind, which resolves the two children by id in a
 * fixed order.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemVideoTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvUnSelected;

  private ItemVideoTagBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvSelected,
      @NonNull TextView tvUnSelected) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.tvUnSelected = tvUnSelected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root itself,
    // which bind needs. The view is added to parent below only when asked.
    View root = inflater.inflate(R.layout.item_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTagBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_selected;
      // findChildViewById searches the root's descendants, not the root, and its result is cast to
      // TextView at this assignment.
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // This id is checked second, so when both ids are missing the error names tv_selected, not
      // this one.
      id = R.id.tv_un_selected;
      TextView tvUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelected == null) {
        break missingId;
      }

      return new ItemVideoTagBinding((LinearLayoutCompat) rootView, tvSelected, tvUnSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
