/*
 * Holds typed references to the views of the popup_center_vip_tips layout: a FrameLayout root, the
 * iv_close ImageView, the ll_left and ll_right LinearLayoutCompat containers and four TextViews.
 * Both inflate overloads inflate the layout and hand the result to bind. bind looks up each child
 * by id in a fixed order and either builds the holder or throws on the first absent view. The
 * fields are final, so an instance keeps the references it was bound with.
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

public final class PopupCenterVipTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final TextView tvLeftDiscountPrice;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvRightDiscountPrice;

  @NonNull
  public final TextView tvVipAgreement;

  private PopupCenterVipTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat llLeft, @NonNull LinearLayoutCompat llRight,
      @NonNull TextView tvLeftDiscountPrice, @NonNull TextView tvLeftPrice,
      @NonNull TextView tvRightDiscountPrice, @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeftDiscountPrice = tvLeftDiscountPrice;
    this.tvLeftPrice = tvLeftPrice;
    this.tvRightDiscountPrice = tvRightDiscountPrice;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is left detached for the
    // caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done by addView below, so bind always receives
    // the inflated layout root rather than the parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.popup_center_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterVipTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left early it still holds the id
      // that was not found. For example, with iv_close and ll_left present but ll_right absent,
      // the message names ll_right, whichever later views are also missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_right_discount_price;
      TextView tvRightDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind is handed a view of another type,
      // rather than raising the missing-view error.
      return new PopupCenterVipTipsBinding((FrameLayout) rootView, ivClose, llLeft, llRight,
          tvLeftDiscountPrice, tvLeftPrice, tvRightDiscountPrice, tvVipAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
