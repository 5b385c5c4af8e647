/*
 * Holds the views of the item_widget_mini layout: a ShadowLayout root, a WHImageView with id iv_bg
 * and an ImageView with id iv_vip_sign. The one-argument inflate calls the three-argument one with
 * a null parent and false, which inflates, optionally attaches, and passes the root to bind. bind
 * is the only place instances are built, and it refuses to build one unless both children exist.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.view.WHImageView;

public final class ItemWidgetMiniBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WHImageView ivBg;

  @NonNull
  public final ImageView ivVipSign;

  private ItemWidgetMiniBinding(@NonNull ShadowLayout rootView, @NonNull WHImageView ivBg,
      @NonNull ImageView ivVipSign) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVipSign = ivVipSign;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent hard-wired to false keeps the return value the layout root,
    // the view bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.item_widget_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetMiniBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_bg;
      WHImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout here, after the children were found.
      return new ItemWidgetMiniBinding((ShadowLayout) rootView, ivBg, ivVipSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
