/*
 * Binds activity_theme_select, whose root is a FrameLayout, to eight typed child references: the
 * pager, four image views, two LinearLayoutCompat rows and a text view. bind finds the children
 * one by one in declaration order and stops at the first absent one. Only then does it build the
 * holder. Every inflate path routes through bind.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for activity_theme_select: the theme pager, its preview background, the name and
 * the set/current buttons.
 */
public final class ActivityThemeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * ivVipSign and ivVipSignX are separate views with separate ids, iv_vip_sign and iv_vip_sign_x.
   * Both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivVipSign;

  @NonNull
  public final ImageView ivVipSignX;

  /**
   * llSetTheme and llSetThemeX likewise map to ll_set_theme and ll_set_theme_x, and both are
   * required.
   */
  @NonNull
  public final LinearLayoutCompat llSetTheme;

  @NonNull
  public final LinearLayoutCompat llSetThemeX;

  @NonNull
  public final TextView tvName;

  /**
   * Takes all eight children already checked non-null by bind; the argument order matches the
   * field order.
   */
  private ActivityThemeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivVipSign, @NonNull ImageView ivVipSignX,
      @NonNull LinearLayoutCompat llSetTheme, @NonNull LinearLayoutCompat llSetThemeX,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivVipSign = ivVipSign;
    this.ivVipSignX = ivVipSignX;
    this.llSetTheme = llSetTheme;
    this.llSetThemeX = llSetThemeX;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSelectBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.banner_view;
      // findChildViewById returns the view as the inferred type. If banner_view is some other
      // class, the assignment throws ClassCastException instead of breaking to the missing-id
      // path.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Example: a layout that keeps iv_vip_sign but drops iv_vip_sign_x passes this check and
      // fails the next one. The exception message then ends with the resource name of
      // iv_vip_sign_x.
      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign_x;
      ImageView ivVipSignX = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSignX == null) {
        break missingId;
      }

      id = R.id.ll_set_theme;
      LinearLayoutCompat llSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (llSetTheme == null) {
        break missingId;
      }

      id = R.id.ll_set_theme_x;
      LinearLayoutCompat llSetThemeX = ViewBindings.findChildViewById(rootView, id);
      if (llSetThemeX == null) {
        break missingId;
      }

      // tv_name is checked last, so it is reported only when every earlier view was found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast is the final step. If the root has another type, it throws
      // ClassCastException rather than the missing-view error.
      return new ActivityThemeSelectBinding((FrameLayout) rootView, bannerView, ivBack, ivBg,
          ivVipSign, ivVipSignX, llSetTheme, llSetThemeX, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
