/*
 * Binds the item_widget_middle layout, a ShadowLayout root with two ImageView children, iv_bg and
 * iv_vip_sign. Callers inflate through either overload or call bind on an existing root. bind
 * resolves the two children in that order and throws a NullPointerException naming the first
 * absent id. The sl field and getRoot return the same ShadowLayout object.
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

public final class ItemWidgetMiddleBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipSign;

  @NonNull
  public final ShadowLayout sl;

  private ItemWidgetMiddleBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVipSign, @NonNull ShadowLayout sl) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVipSign = ivVipSign;
    this.sl = sl;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_middle, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetMiddleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      // sl is the root view itself, not a child found by id, so it needs no missing-view check;
      // findChildViewById would not search the root anyway.
      ShadowLayout sl = (ShadowLayout) rootView;

      return new ItemWidgetMiddleBinding((ShadowLayout) rootView, ivBg, ivVipSign, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
