/*
 * Wraps the popup_bottom_event_time_calendar_new layout with the same field set and view ids as
 * PopupBottomEventTimeCalendarLunarBinding: a LinearLayoutCompat root holding day, month and year
 * WheelViews, cancel, confirm, day and tvHMS texts, and an llHourMinuteSecond container. The
 * inflate overloads only differ in how the root is parented; both end in bind. bind checks each
 * child id in turn and throws on the first one absent, so any instance it returns has every field
 * set. Nothing here reacts to the views; callers wire up listeners and values themselves.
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

public final class PopupBottomEventTimeCalendarNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view the inflater produced, cast to LinearLayoutCompat in bind.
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
   * Only bind calls this, once all eight children have been found.
   */
  private PopupBottomEventTimeCalendarNewBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must add getRoot
   * to a container.
   */
  @NonNull
  public static PopupBottomEventTimeCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, because attachToRoot is false; attaching is done here by
   * parent.addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopupBottomEventTimeCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_event_time_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root carrying these ids; the ids are checked in the order
   * ll_hour_minute_second, tv_cancel, tv_confirm, tv_day, tv_h_m_s and then the day, month and
   * year wheels.
   */
  @NonNull
  public static PopupBottomEventTimeCalendarNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out here, leaving id at the first view that could not be found.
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

      return new PopupBottomEventTimeCalendarNewBinding((LinearLayoutCompat) rootView,
          llHourMinuteSecond, tvCancel, tvConfirm, tvDay, tvHMS, wheelViewDay, wheelViewMonth,
          wheelViewYear);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
