/*
 * Gives typed access to seventeen child views of the activity_vip layout under a NestedScrollView
 * root: three ImageViews, a FrameLayout, four LinearLayoutCompats and nine TextViews. inflate
 * builds the layout and passes its root to bind, which looks up each child by id in a fixed order
 * and calls the private constructor only once every lookup succeeds. The first missing child stops
 * the search and becomes a NullPointerException carrying that child's resource name, so a returned
 * binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipCap;

  /**
   * Typed FrameLayout, unlike the four LinearLayoutCompat fields after it.
   */
  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final LinearLayoutCompat llVip;

  @NonNull
  public final LinearLayoutCompat llVipForever;

  @NonNull
  public final TextView tvLeftDiscountPrice;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRightDiscountPrice;

  @NonNull
  public final TextView tvRightPrice;

  @NonNull
  public final TextView tvToBeVip;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipRemark;

  /**
   * Nine TextView and four LinearLayoutCompat parameters share types, so a swapped argument still
   * compiles; keep this order matching the call at the end of bind. The constructor only stores
   * references and changes no view.
   */
  private ActivityVipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivVipCap, @NonNull FrameLayout llAvatar,
      @NonNull LinearLayoutCompat llLeft, @NonNull LinearLayoutCompat llRight,
      @NonNull LinearLayoutCompat llVip, @NonNull LinearLayoutCompat llVipForever,
      @NonNull TextView tvLeftDiscountPrice, @NonNull TextView tvLeftPrice,
      @NonNull TextView tvNickName, @NonNull TextView tvRightDiscountPrice,
      @NonNull TextView tvRightPrice, @NonNull TextView tvToBeVip, @NonNull TextView tvVipAgreement,
      @NonNull TextView tvVipPrice, @NonNull TextView tvVipRemark) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipCap = ivVipCap;
    this.llAvatar = llAvatar;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llVip = llVip;
    this.llVipForever = llVipForever;
    this.tvLeftDiscountPrice = tvLeftDiscountPrice;
    this.tvLeftPrice = tvLeftPrice;
    this.tvNickName = tvNickName;
    this.tvRightDiscountPrice = tvRightDiscountPrice;
    this.tvRightPrice = tvRightPrice;
    this.tvToBeVip = tvToBeVip;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipPrice = tvVipPrice;
    this.tvVipRemark = tvVipRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself; this is the view to attach, since every child field
    // sits inside it.
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below attaches when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Each lookup searches the tree under rootView again, and up to seventeen run per call, so
      // bind once and keep the result rather than calling bind repeatedly.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_cap;
      ImageView ivVipCap = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCap == null) {
        break missingId;
      }

      // findChildViewById is generic, so the FrameLayout type here is a cast on assignment; a
      // different view class under ll_avatar throws ClassCastException.
      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayoutCompat llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_forever;
      LinearLayoutCompat llVipForever = ViewBindings.findChildViewById(rootView, id);
      if (llVipForever == null) {
        break missingId;
      }

      id = R.id.tv_left_discount_price;
      TextView tvLeftDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_price;
      TextView tvLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPrice == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_right_discount_price;
      TextView tvRightDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_price;
      TextView tvRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_be_vip;
      TextView tvToBeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all seventeen children were found.
      id = R.id.tv_vip_remark;
      TextView tvVipRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityVipBinding((NestedScrollView) rootView, ivAvatar, ivBack, ivVipCap,
          llAvatar, llLeft, llRight, llVip, llVipForever, tvLeftDiscountPrice, tvLeftPrice,
          tvNickName, tvRightDiscountPrice, tvRightPrice, tvToBeVip, tvVipAgreement, tvVipPrice,
          tvVipRemark);
    }
    // Example: if every view up to tv_vip_agreement is found but tv_vip_price is absent, id is
    // R.id.tv_vip_price, tv_vip_remark is never looked up, and the message ends in
    // id/tv_vip_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
