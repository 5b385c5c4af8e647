/*
 * Gives typed access to the activity_bind_email layout. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds the title, two EditTexts and two TextViews by id and
 * builds the binding only when all five are present; otherwise it throws with the missing view's
 * resource name.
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

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * etEmail and etVerifyCode are typed EditText, so the views with ids et_email and et_verify_code
   * must be EditText or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvSendVerifyCode;

  private ActivityBindEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etEmail,
      @NonNull EditText etVerifyCode, @NonNull TextView tvBindEmail,
      @NonNull TextView tvSendVerifyCode) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.tvBindEmail = tvBindEmail;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters without attaching, then calls addView only when
   * attachToParent is true, which requires a non-null parent. bind runs afterwards, so a missing
   * id can throw after the root is already attached.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Built right after common_title is found; it is discarded if any of the four later lookups
      // fails.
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

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. This line is reached only
      // after all five lookups succeed.
      return new ActivityBindEmailBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          etEmail, etVerifyCode, tvBindEmail, tvSendVerifyCode);
    }
    // Example: if tv_send_verify_code alone is missing, id still holds R.id.tv_send_verify_code
    // from its last assignment, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
