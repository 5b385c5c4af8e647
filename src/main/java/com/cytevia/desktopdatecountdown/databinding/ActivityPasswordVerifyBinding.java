/*
 * Binds the activity_password_verify layout: a nested title binding, two EditTexts and two
 * TextViews under a LinearLayoutCompat root. inflate builds the tree and calls bind. bind resolves
 * each child by ID, wraps the included title in its own binding, and throws, naming the ID, as
 * soon as any required view is missing.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ActivityPasswordVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a whole binding for the included title layout, not a single view. Its own children are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvVerify;

  private ActivityPasswordVerifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etEmail,
      @NonNull EditText etVerifyCode, @NonNull TextView tvSendVerifyCode,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent. The root is added to parent by hand only when that flag is
    // true.
    View root = inflater.inflate(R.layout.activity_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.common_title;
      // The included layout is looked up as a plain View because only its root is needed here.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // CommonTitleBinding.bind resolves the title's inner views from the included root. This
      // happens before the remaining lookups below.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ActivityPasswordVerifyBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          etEmail, etVerifyCode, tvSendVerifyCode, tvVerify);
    }
    // Runs only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
