/*
 * Gives typed access to the item_widget_big layout, whose root is a ShadowLayout holding a
 * WHImageView with id iv_bg and an ImageView with id iv_vip_sign. Inflation from either overload
 * always ends in bind, which finds both children by id. bind stops at the first one missing and
 * throws a NullPointerException that carries that id's resource name.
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

public final class ItemWidgetBigBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WHImageView ivBg;

  @NonNull
  public final ImageView ivVipSign;

  private ItemWidgetBigBinding(@NonNull ShadowLayout rootView, @NonNull WHImageView ivBg,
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
  public static ItemWidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBigBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The lookup result is cast to WHImageView on assignment, so a view with this id of another
      // type raises a ClassCastException rather than the missing-view error.
      WHImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      return new ItemWidgetBigBinding((ShadowLayout) rootView, ivBg, ivVipSign);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
