/*
 * Gives typed access to the views of activity_forget_password. These are an included title wrapped
 * in CommonTitleBinding, three EditText fields, one ImageView and two TextView views. inflate
 * builds the tree and calls bind, which walks the required ids in a fixed order. bind returns a
 * new binding only when every id is found; otherwise it throws a NullPointerException naming the
 * first missing one. The fields are final, so a binding stays tied to the views it was built with.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for activity_forget_password: email, code and new password fields.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included title, built from the view found under R.id.common_title.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvSendVerifyCode;

  /**
   * Private, so every instance passes through bind's checks. Three EditText parameters sit in a
   * row, so their order must match the call in bind.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull EditText etVerifyCode, @NonNull ImageView ivEye,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvSendVerifyCode) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivEye = ivEye;
    this.tvModifyPassword = tvModifyPassword;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Manual attachment keeps root as the view passed to bind; attaching through the inflater
    // would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Lookups run in this order: common_title, et_email, et_password, et_verify_code, iv_eye,
    // tv_modify_password, tv_send_verify_code. The first null leaves the block with id set to that
    // view's resource id.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wrapped straight away, before the other lookups, so any exception from
      // CommonTitleBinding.bind comes before the checks on the later ids.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayoutCompat.
      return new ActivityForgetPasswordBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          etEmail, etPassword, etVerifyCode, ivEye, tvModifyPassword, tvSendVerifyCode);
    }
    // For example, if et_verify_code is absent, the name ends in id/et_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
