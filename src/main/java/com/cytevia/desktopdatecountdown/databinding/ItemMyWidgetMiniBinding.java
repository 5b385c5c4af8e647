/*
 * Binds the six child views of the item_my_widget_mini layout, under its LinearLayoutCompat root,
 * to typed non-null fields. Both inflate overloads create that layout and pass its root to bind.
 * bind finds each child by id, in alphabetical order of id name, and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemMyWidgetMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAddToDesk;

  @NonNull
  public final TextView tvAddToDeskX;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemMyWidgetMiniBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flTen, @NonNull ImageView ivDelete, @NonNull TextView tvAddToDesk,
      @NonNull TextView tvAddToDeskX, @NonNull TextView tvTenDays, @NonNull TextView tvTenTitle) {
    this.rootView = rootView;
    this.flTen = flTen;
    this.ivDelete = ivDelete;
    this.tvAddToDesk = tvAddToDesk;
    this.tvAddToDeskX = tvAddToDeskX;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWidgetMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the new root is then handed to
   * parent.addView.
   */
  @NonNull
  public static ItemMyWidgetMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent; the view is only added in the next step, and only when asked.
    View root = inflater.inflate(R.layout.item_my_widget_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWidgetMiniBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that failed;
    // with fl_ten and iv_delete found but tv_add_to_desk absent, the exception names
    // tv_add_to_desk.
    missingId: {
      id = R.id.fl_ten;
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_add_to_desk;
      TextView tvAddToDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToDesk == null) {
        break missingId;
      }

      id = R.id.tv_add_to_desk_x;
      TextView tvAddToDeskX = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToDeskX == null) {
        break missingId;
      }

      id = R.id.tv_ten_days;
      TextView tvTenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDays == null) {
        break missingId;
      }

      id = R.id.tv_ten_title;
      TextView tvTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new ItemMyWidgetMiniBinding((LinearLayoutCompat) rootView, flTen, ivDelete,
          tvAddToDesk, tvAddToDeskX, tvTenDays, tvTenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
