/*
 * Holds typed references to the views of the popup_bottom_event_time_calendar_lunar layout: three
 * WheelViews, four TextViews and an llHourMinuteSecond container inside a LinearLayoutCompat root.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up every required
 * child by id and only then calls the private constructor, so a returned binding never holds a
 * null field. The binding keeps only these final references and adds no behaviour of its own.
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

public final class PopupBottomEventTimeCalendarLunarBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to LinearLayoutCompat, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llHourMinuteSecond;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHMS;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Private so that bind is the only way to build a binding, after every argument has passed its
   * null check.
   */
  private PopupBottomEventTimeCalendarLunarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llHourMinuteSecond, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDay, @NonNull TextView tvHMS,
      @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.llHourMinuteSecond = llHourMinuteSecond;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvHMS = tvHMS;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomEventTimeCalendarLunarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout params, then adds the
   * view itself when attachToParent is true; passing true with a null parent makes parent.addView
   * throw NullPointerException.
   */
  @NonNull
  public static PopupBottomEventTimeCalendarLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_event_time_calendar_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so if tv_cancel and tv_day are both
   * absent the message names tv_cancel.
   */
  @NonNull
  public static PopupBottomEventTimeCalendarLunarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and falls through to the exception code, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.ll_hour_minute_second;
      LinearLayoutCompat llHourMinuteSecond = ViewBindings.findChildViewById(rootView, id);
      if (llHourMinuteSecond == null) {
        break missingId;
      }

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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_h_m_s;
      TextView tvHMS = ViewBindings.findChildViewById(rootView, id);
      if (tvHMS == null) {
        break missingId;
      }

      id = R.id.wheel_view_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of the wrong type shows up
      // as ClassCastException rather than a missing-view error.
      return new PopupBottomEventTimeCalendarLunarBinding((LinearLayoutCompat) rootView,
          llHourMinuteSecond, tvCancel, tvConfirm, tvDay, tvHMS, wheelViewDay, wheelViewMonth,
          wheelViewYear);
    }
    // getResourceName turns the int id back into its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
