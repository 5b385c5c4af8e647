/*
 * Binds the twelve views of R.layout.popup_bottom_wheel_view_repeat to typed fields: three
 * WheelView pickers, five TextViews and four LinearLayoutCompat containers. The inflate overloads
 * build the hierarchy and pass its root to bind, and bind can also take a root inflated elsewhere.
 * Every id is resolved before the private constructor runs, so a returned binding has all fields
 * set. A layout that lacks any of the ids throws instead of yielding a partial binding.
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

/**
 * Only bind creates instances, since the constructor is private; the fields are final, so a
 * binding always points at the views it was built with.
 */
public final class PopupBottomWheelViewRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llHourMinuteSecond;

  @NonNull
  public final LinearLayoutCompat llRepeat;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final LinearLayoutCompat llSingle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvYearMonthDay;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewPer;

  private PopupBottomWheelViewRepeatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llHourMinuteSecond, @NonNull LinearLayoutCompat llRepeat,
      @NonNull LinearLayoutCompat llRight, @NonNull LinearLayoutCompat llSingle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvYearMonthDay, @NonNull WheelView wheelView,
      @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewPer) {
    this.rootView = rootView;
    this.llHourMinuteSecond = llHourMinuteSecond;
    this.llRepeat = llRepeat;
    this.llRight = llRight;
    this.llSingle = llSingle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvYearMonthDay = tvYearMonthDay;
    this.wheelView = wheelView;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewPer = wheelViewPer;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places getRoot() in a container
   * itself.
   */
  @NonNull
  public static PopupBottomWheelViewRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomWheelViewRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout parameters for parent
    // without adding the view. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_bottom_wheel_view_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomWheelViewRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block replaces nested ifs: the first null lookup breaks out with id still naming
    // the view that failed, and only a pass that finds all twelve views reaches the return.
    missingId: {
      id = R.id.ll_hour_minute_second;
      LinearLayoutCompat llHourMinuteSecond = ViewBindings.findChildViewById(rootView, id);
      if (llHourMinuteSecond == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayoutCompat llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayoutCompat llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_year_month_day;
      TextView tvYearMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthDay == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.wheel_view_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheel_view_per;
      WheelView wheelViewPer = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewPer == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayoutCompat; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new PopupBottomWheelViewRepeatBinding((LinearLayoutCompat) rootView, llHourMinuteSecond,
          llRepeat, llRight, llSingle, tvCancel, tvConfirm, tvLeft, tvRight, tvYearMonthDay,
          wheelView, wheelViewDay, wheelViewPer);
    }
    // Reached only by a break. If ll_single were absent, id would equal R.id.ll_single and the
    // exception message would end with its full name in the form package:id/ll_single.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
