/*
 * Gives typed access to the 11 child views of the activity_calculator layout. Unlike layouts that
 * embed common_title, this one has no nested binding: the back icon and title text are plain views
 * looked up directly. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks each id in turn and builds the binding through the private constructor only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ivBack and tvCommonTitle are direct fields here rather than members of a CommonTitleBinding,
   * so code for this screen reaches them through this binding itself.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  /**
   * llEnd and llStart are typed LinearLayoutCompat; bind's implicit cast requires the views with
   * ids ll_end and ll_start to be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat llEnd;

  @NonNull
  public final LinearLayoutCompat llStart;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvYearMonthDay;

  /**
   * Private, so the only way to get an instance is bind, which passes in only views it has found.
   * The argument order must match the field order.
   */
  private ActivityCalculatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelect, @NonNull LinearLayoutCompat llEnd,
      @NonNull LinearLayoutCompat llStart, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvMonthDay,
      @NonNull TextView tvTotalDays, @NonNull TextView tvWeekDay, @NonNull TextView tvYearMonthDay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.tvCommonTitle = tvCommonTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvMonthDay = tvMonthDay;
    this.tvTotalDays = tvTotalDays;
    this.tvWeekDay = tvWeekDay;
    this.tvYearMonthDay = tvYearMonthDay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attachToRoot false keeps the returned view as the layout root, which bind
   * needs.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and only the first failure is reported. Example: if both
   * ll_end and tv_week_day are absent, the message names ll_end, because the lookups stop at
   * ll_end and tv_week_day is never searched.
   */
  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Generic lookup: the assignment casts to ImageView, so a view with this id of another class
      // throws ClassCastException instead of being treated as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayoutCompat llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayoutCompat llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_year_month_day;
      TextView tvYearMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthDay == null) {
        break missingId;
      }

      // Reached only after all 11 lookups succeed. The cast requires the inflated layout's root to
      // be a LinearLayoutCompat.
      return new ActivityCalculatorBinding((LinearLayoutCompat) rootView, ivBack, ivSelect, llEnd,
          llStart, tvCommonTitle, tvDateEnd, tvDateStart, tvMonthDay, tvTotalDays, tvWeekDay,
          tvYearMonthDay);
    }
    // id still holds the last value assigned before the break, so the resource name shown is that
    // of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
