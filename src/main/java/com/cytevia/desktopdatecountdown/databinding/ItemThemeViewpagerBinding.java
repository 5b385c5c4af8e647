/*
 * Holds typed references to the item_theme_viewpager layout: a FrameLayout root with two ImageView
 * children, banner_image and iv_vip_sign. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind fails with a NullPointerException naming the
 * first id it cannot find, so every instance has both fields set.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemThemeViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView ivVipSign;

  private ItemThemeViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView ivVipSign) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.ivVipSign = ivVipSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it. The fixed false
    // makes inflate return the layout root instead of parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_theme_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeViewpagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.banner_image;
      // findChildViewById searches the views under rootView, not rootView itself.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      return new ItemThemeViewpagerBinding((FrameLayout) rootView, bannerImage, ivVipSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
