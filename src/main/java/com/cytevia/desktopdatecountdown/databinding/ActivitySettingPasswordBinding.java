/*
 * Binds the activity_setting_password layout: a back ImageView, two LinearLayoutCompat containers,
 * three TextViews and two plain Views, all under a LinearLayoutCompat root. inflate builds the
 * tree and hands it to bind. bind finds the eight children by ID in a set order and builds the
 * binding only if all of them exist. Otherwise it throws with the name of the first missing ID.
 * getRoot returns the root that was passed to bind.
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

public final class ActivitySettingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llModifyPassword;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final TextView tvUpdatePasswordTips;

  /**
   * Typed only as View, so any widget class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Eight positional arguments. llModifyPassword and llSwitch share a type, as do viewLeft and
   * viewRight, so swapping either pair compiles silently.
   */
  private ActivitySettingPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llModifyPassword,
      @NonNull LinearLayoutCompat llSwitch, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvPasswordTips, @NonNull TextView tvUpdatePasswordTips,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llModifyPassword = llModifyPassword;
    this.llSwitch = llSwitch;
    this.tvCommonTitle = tvCommonTitle;
    this.tvPasswordTips = tvPasswordTips;
    this.tvUpdatePasswordTips = tvUpdatePasswordTips;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. Attaching happens solely through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view. For example, if ll_switch is missing, ivBack and
    // llModifyPassword have already been found, id holds R.id.ll_switch, and the tips,
    // tv_common_title and view_left/right are never searched for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      // A view under this ID that is not a LinearLayoutCompat throws ClassCastException at this
      // assignment.
      LinearLayoutCompat llModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_update_password_tips;
      TextView tvUpdatePasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePasswordTips == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayoutCompat for this cast to succeed.
      return new ActivitySettingPasswordBinding((LinearLayoutCompat) rootView, ivBack,
          llModifyPassword, llSwitch, tvCommonTitle, tvPasswordTips, tvUpdatePasswordTips, viewLeft,
          viewRight);
    }
    // Only reached by a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
