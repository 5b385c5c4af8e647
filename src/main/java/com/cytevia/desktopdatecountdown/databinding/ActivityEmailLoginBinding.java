/*
 * Holds direct references to the views of activity_email_login, found once so callers avoid
 * repeated lookups by id. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each required child by id in a fixed order, then either builds the instance or
 * throws for the first child it cannot find. Nothing is cached between calls, and each bind
 * returns a new object that wraps the same views.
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
 * Binding for activity_email_login: email and password fields, the eye toggle and the links.
 */
public final class ActivityEmailLoginBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that type, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  private ActivityEmailLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull ImageView ivBack, @NonNull ImageView ivEye,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    // Adding the root here, rather than passing true to the inflater, keeps the root as the
    // returned view. That root is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Each lookup searches rootView's descendants, not rootView itself. Lookups run in field
    // order, so when several views are missing only the first is reported, et_email before
    // et_password and so on.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast requires the layout root to be a
      // LinearLayoutCompat.
      return new ActivityEmailLoginBinding((LinearLayoutCompat) rootView, etEmail, etPassword,
          ivBack, ivEye, tvForgetPassword, tvLogin, tvRegister);
    }
    // getResourceName returns the full package:type/name form. For example, a missing login text
    // view gives a name ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the layout lacks an id that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
