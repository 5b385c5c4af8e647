/*
 * Binds R.layout.popup_center_bind_email_tips to typed fields for an ImageView, iv_close, and a
 * TextView, tv_bind_email. Both inflate overloads end in bind, which looks up each id and throws
 * if either is absent.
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

public final class PopupCenterBindEmailTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBindEmail;

  private PopupCenterBindEmailTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBindEmail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBindEmail = tvBindEmail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static PopupCenterBindEmailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterBindEmailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the following addView attaches when asked, and it fails with
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.popup_center_bind_email_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterBindEmailTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The binding is built only after both lookups succeed; either failure leaves id at the
    // missing view's id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      // Requires the root View to be a LinearLayoutCompat for this cast to succeed.
      return new PopupCenterBindEmailTipsBinding((LinearLayoutCompat) rootView, ivClose,
          tvBindEmail);
    }
    // For a layout without tv_bind_email, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
