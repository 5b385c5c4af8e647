/*
 * Wraps an inflated item_share_style layout whose root is a FrameLayout, exposing five child views
 * found by id. inflate builds the view tree and passes its root to bind. bind either returns a
 * filled binding or throws naming the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemShareStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowTips;

  /**
   * Reached only through bind, once all five children have been found.
   */
  private ItemShareStyleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSelected,
      @NonNull ImageView ivBg, @NonNull ImageView ivVip, @NonNull TextView tvShow,
      @NonNull TextView tvShowTips) {
    this.rootView = rootView;
    this.flSelected = flSelected;
    this.ivBg = ivBg;
    this.ivVip = ivVip;
    this.tvShow = tvShow;
    this.tvShowTips = tvShowTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned view is the item root itself. A
    // true attachToParent with a null parent throws NullPointerException in the next step.
    View root = inflater.inflate(R.layout.item_share_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareStyleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. Each returned view is checked against the local's declared type,
    // so a child of a different type throws ClassCastException.
    missingId: {
      id = R.id.fl_selected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_tips;
      TextView tvShowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTips == null) {
        break missingId;
      }

      // Built only when all five lookups have returned views.
      return new ItemShareStyleBinding((FrameLayout) rootView, flSelected, ivBg, ivVip, tvShow,
          tvShowTips);
    }
    // id names the first lookup that returned null; for example, a missing iv_vip is reported even
    // if tv_show is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
