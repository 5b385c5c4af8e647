/*
 * Wraps an inflated item_support_us layout, exposing one image view and three text views found
 * under the root LinearLayoutCompat. The inflate overloads produce the view tree and pass its root
 * to bind. bind returns the binding only when all four children exist and otherwise throws with
 * the name of the first one missing.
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

public final class ItemSupportUsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts it to LinearLayoutCompat, so that must be the
   * layout's root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPaid;

  /**
   * Only bind constructs instances, after checking each child for null.
   */
  private ItemSupportUsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvDesc, @NonNull TextView tvNickName, @NonNull TextView tvPaid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvPaid = tvPaid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the call returns the item root. If attachToParent is true,
    // parent must be non-null or the next call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      // Reached only when the four lookups all succeeded; the root cast fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemSupportUsBinding((LinearLayoutCompat) rootView, ivAvatar, tvDesc, tvNickName,
          tvPaid);
    }
    // The reported name is the first absent id in lookup order, from iv_avatar through tv_paid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
