/*
 * Binds the popup_bottom_share_user_page layout: a LinearLayoutCompat root holding five
 * LinearLayoutCompat rows (llMoments, llQq, llQqZone, llWb, llWechat) and a tvCancel text. inflate
 * builds the tree and hands it to bind, which finds all six children by id before creating the
 * binding. If any child is missing, bind throws a NullPointerException naming it and no binding is
 * made.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class PopupBottomShareUserPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated root, cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMoments;

  @NonNull
  public final LinearLayoutCompat llQq;

  @NonNull
  public final LinearLayoutCompat llQqZone;

  @NonNull
  public final LinearLayoutCompat llWb;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; only bind constructs instances, after all six lookups succeed.
   */
  private PopupBottomShareUserPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMoments, @NonNull LinearLayoutCompat llQq,
      @NonNull LinearLayoutCompat llQqZone, @NonNull LinearLayoutCompat llWb,
      @NonNull LinearLayoutCompat llWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llMoments = llMoments;
    this.llQq = llQq;
    this.llQqZone = llQqZone;
    this.llWb = llWb;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomShareUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true; true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static PopupBottomShareUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_share_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go ll_moments, ll_qq, ll_qq_zone, ll_wb, ll_wechat, tv_cancel; if ll_wb is the first
   * absent one, the first three succeed and the message names ll_wb.
   */
  @NonNull
  public static PopupBottomShareUserPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block early, so the code after it runs only when a lookup returned null.
    missingId: {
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

      // The root must be a LinearLayoutCompat for this cast, which runs only after every child was
      // found.
      return new PopupBottomShareUserPageBinding((LinearLayoutCompat) rootView, llMoments, llQq,
          llQqZone, llWb, llWechat, tvCancel);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
