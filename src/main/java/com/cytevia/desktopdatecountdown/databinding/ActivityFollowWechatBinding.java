/*
 * Collects the views of activity_follow_wechat: the included common_title layout, wrapped in a
 * CommonTitleBinding, plus an ImageView and a TextView. inflate builds the tree and then calls
 * bind. bind looks up the three children by id and throws for the first one missing; otherwise it
 * returns a new binding that holds them.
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
 * Binding for activity_follow_wechat: the QR code image and its save button.
 */
public final class ActivityFollowWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the included title layout, built from the view ViewBindings found under
   * R.id.common_title.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSaveImg;

  private ActivityFollowWechatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull ImageView ivQrCode,
      @NonNull TextView tvSaveImg) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivQrCode = ivQrCode;
    this.tvSaveImg = tvSaveImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_follow_wechat, parent, false);
    if (attachToParent) {
      // Added here, not by the inflater, so the value passed to bind stays the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowWechatBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // The included title is checked and wrapped first, then iv_qr_code, then tv_save_img; the
    // first missing one ends the block.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_save_img;
      TextView tvSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImg == null) {
        break missingId;
      }

      // Reached with all three children present. A root that is not a LinearLayoutCompat fails the
      // cast.
      return new ActivityFollowWechatBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          ivQrCode, tvSaveImg);
    }
    // For example, a missing iv_qr_code gives a name ending in id/iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
