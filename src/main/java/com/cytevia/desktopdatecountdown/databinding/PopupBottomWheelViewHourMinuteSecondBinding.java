/*
 * Holds typed references to the popup_bottom_wheel_view_hour_minute_second layout: a
 * LinearLayoutCompat root with cancel and confirm TextViews and three WheelViews, wheelViewH,
 * wheelViewM and wheelViewS. inflate creates the views and delegates to bind, which resolves all
 * five children by id and throws on the first one it cannot find. A successful bind therefore
 * returns a binding whose fields are all non-null.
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

import com.contrarywind.view.WheelView;
import com.cytevia.desktopdatecountdown.R;

public final class PopupBottomWheelViewHourMinuteSecondBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts it, so the top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelViewH;

  @NonNull
  public final WheelView wheelViewM;

  @NonNull
  public final WheelView wheelViewS;

  /**
   * Private; reached only from bind once all five views have been found.
   */
  private PopupBottomWheelViewHourMinuteSecondBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelView wheelViewH,
      @NonNull WheelView wheelViewM, @NonNull WheelView wheelViewS) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelViewH = wheelViewH;
    this.wheelViewM = wheelViewM;
    this.wheelViewS = wheelViewS;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomWheelViewHourMinuteSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the parent's layout params while leaving attaching to
   * this method; a true flag needs a non-null parent or addView throws.
   */
  @NonNull
  public static PopupBottomWheelViewHourMinuteSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_wheel_view_hour_minute_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as tv_cancel, tv_confirm, wheel_view_h, wheel_view_m, wheel_view_s; with
   * wheel_view_m missing, the first three pass and the message names wheel_view_m.
   */
  @NonNull
  public static PopupBottomWheelViewHourMinuteSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, with id set to the missing view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view_h;
      WheelView wheelViewH = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewH == null) {
        break missingId;
      }

      id = R.id.wheel_view_m;
      WheelView wheelViewM = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewM == null) {
        break missingId;
      }

      id = R.id.wheel_view_s;
      WheelView wheelViewS = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewS == null) {
        break missingId;
      }

      return new PopupBottomWheelViewHourMinuteSecondBinding((LinearLayoutCompat) rootView,
          tvCancel, tvConfirm, wheelViewH, wheelViewM, wheelViewS);
    }
    // The failing id is reported by resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
