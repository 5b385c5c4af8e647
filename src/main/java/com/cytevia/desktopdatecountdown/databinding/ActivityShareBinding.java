/*
 * Gives typed access to the views of the activity_share layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which can also be
 * called on a view that is already inflated. bind resolves fifteen child ids in a fixed order and
 * builds the binding only when all are found; otherwise it throws, naming the first absent id.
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

import com.lihang.ShadowLayout;
import com.cytevia.desktopdatecountdown.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Comes from a cast of the view given to bind, so the layout's top element must be a
   * LinearLayoutCompat or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public view fields are final and non-null for the binding's whole life, because the
   * constructor runs only after every lookup has succeeded.
   */
  @NonNull
  public final ShadowLayout fl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipCap;

  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayoutCompat llMoments;

  @NonNull
  public final LinearLayoutCompat llQq;

  @NonNull
  public final LinearLayoutCompat llQqZone;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llWb;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind. The arguments are positional, so swapping two of
   * the same type would still compile.
   */
  private ActivityShareBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShadowLayout fl,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivVipCap, @NonNull FrameLayout llAvatar,
      @NonNull LinearLayoutCompat llMoments, @NonNull LinearLayoutCompat llQq,
      @NonNull LinearLayoutCompat llQqZone, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat llWb, @NonNull LinearLayoutCompat llWechat,
      @NonNull TextView tvCancel, @NonNull TextView tvCommonTitle, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivVipCap = ivVipCap;
    this.llAvatar = llAvatar;
    this.llMoments = llMoments;
    this.llQq = llQq;
    this.llQqZone = llQqZone;
    this.llShare = llShare;
    this.llWb = llWb;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
    this.tvCommonTitle = tvCommonTitle;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while returning the layout root itself rather than the parent, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // Expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. A failed check leaves the labeled block with id
    // still set, and the code after the block reads it. Lookups run in alphabetical order of id
    // name, so when several views are absent, the first in that order is reported.
    int id;
    missingId: {
      id = R.id.fl;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id raises ClassCastException, not the missing-view error.
      ShadowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_cap;
      ImageView ivVipCap = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCap == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_moments;
      LinearLayoutCompat llMoments = ViewBindings.findChildViewById(rootView, id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayoutCompat llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qq_zone;
      LinearLayoutCompat llQqZone = ViewBindings.findChildViewById(rootView, id);
      if (llQqZone == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_wb;
      LinearLayoutCompat llWb = ViewBindings.findChildViewById(rootView, id);
      if (llWb == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayoutCompat llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ActivityShareBinding((LinearLayoutCompat) rootView, fl, ivAvatar, ivBack, ivBg,
          ivVipCap, llAvatar, llMoments, llQq, llQqZone, llShare, llWb, llWechat, tvCancel,
          tvCommonTitle, tvNickName);
    }
    // For example, if fl and iv_avatar are found but iv_back is not, id equals R.id.iv_back at the
    // break, and the message names it as com.cytevia.desktopdatecountdown:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
