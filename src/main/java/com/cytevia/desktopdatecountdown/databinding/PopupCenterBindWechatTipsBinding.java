/*
 * Binds R.layout.popup_center_bind_wechat_tips to typed fields for its ImageView iv_close and
 * TextView tv_bind_wechat, mirroring PopupCenterBindEmailTipsBinding with a different second id
 * and layout. bind checks both ids before the private constructor runs, so a returned binding has
 * no null field.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * getRoot is the only access to the root view; the two child views are public final fields.
 */
public final class PopupCenterBindWechatTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBindWechat;

  private PopupCenterBindWechatTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBindWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBindWechat = tvBindWechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterBindWechatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterBindWechatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment, when requested, is an explicit addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.popup_center_bind_wechat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterBindWechatTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // iv_close is checked before tv_bind_wechat, so if both are absent the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      return new PopupCenterBindWechatTipsBinding((LinearLayoutCompat) rootView, ivClose,
          tvBindWechat);
    }
    // getResourceName maps the failing id to a name such as package:id/tv_bind_wechat for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
