/*
 * Looks up the child views of the activity_add_widget_middle layout once by resource id and holds
 * each in a typed final field, so callers reach them without repeated searches. Control runs from
 * either inflate overload into bind, which checks every required id in a fixed order and only then
 * calls the private constructor. The first id that cannot be found aborts the whole binding with a
 * NullPointerException that names that id's resource. The nested common_title view is wrapped in
 * its own CommonTitleBinding. No field changes after construction, so one instance stays tied to
 * the one view tree it was built from.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for activity_add_widget_middle: the event list, the save button and a preview of the
 * middle widget with one container per widget type (10, 21, 24, 25, 26, 27, 30).
 */
public final class ActivityAddWidgetMiddleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it is given to this type,
   * so a layout whose root is another class fails with a ClassCastException at that cast rather
   * than here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a nested binding, not as a raw View; its own bind runs on the common_title child, so
   * any of its inner views that cannot be found fail inside that call.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Typed FrameLayout because bind assigns the looked-up view to a FrameLayout local; if the
   * layout's fl_ten element were another class, the implicit cast on that assignment would throw
   * before the null check runs.
   */
  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final FrameLayout flThirty;

  @NonNull
  public final FrameLayout flTwentyFive;

  @NonNull
  public final FrameLayout flTwentyFour;

  @NonNull
  public final FrameLayout flTwentySeven;

  /**
   * Looked up like every other child; bind treats it as required, so removing iv_bg from the
   * layout makes every bind call on it fail.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * llOne through llSix each come with a Days, DayTips and Title text field of the matching word,
   * for example llFive with tvFiveDays, tvFiveDayTips and tvFiveTitle.
   */
  @NonNull
  public final LinearLayoutCompat llFive;

  @NonNull
  public final LinearLayoutCompat llFour;

  @NonNull
  public final LinearLayoutCompat llOne;

  @NonNull
  public final LinearLayoutCompat llSix;

  @NonNull
  public final LinearLayoutCompat llThree;

  /**
   * llTwentyOne and the fl fields for Ten, TwentyFour and TwentyFive each have an AimTime,
   * DayTips, Days and Title field of the matching word, while llTwentySix, flTwentySeven and
   * flThirty have no text fields here, so their contents are reached only through the container.
   */
  @NonNull
  public final LinearLayoutCompat llTwentyOne;

  @NonNull
  public final LinearLayoutCompat llTwentySix;

  @NonNull
  public final LinearLayoutCompat llTwo;

  /**
   * Only the view is bound here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Center fields (title, aim time, day, hour, minute, second and each of their Tips labels,
   * ten in all) mirror the ten Left fields one for one, and bind looks up each of them separately.
   */
  @NonNull
  public final TextView tvAimTimeCenter;

  @NonNull
  public final TextView tvAimTimeLeft;

  @NonNull
  public final TextView tvDayCenter;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvDayTipsCenter;

  @NonNull
  public final TextView tvDayTipsLeft;

  @NonNull
  public final TextView tvFiveDayTips;

  @NonNull
  public final TextView tvFiveDays;

  @NonNull
  public final TextView tvFiveTitle;

  @NonNull
  public final TextView tvFourDayTips;

  @NonNull
  public final TextView tvFourDays;

  @NonNull
  public final TextView tvFourTitle;

  @NonNull
  public final TextView tvHourCenter;

  @NonNull
  public final TextView tvHourLeft;

  @NonNull
  public final TextView tvHourTipsCenter;

  @NonNull
  public final TextView tvHourTipsLeft;

  @NonNull
  public final TextView tvMinuteCenter;

  @NonNull
  public final TextView tvMinuteLeft;

  @NonNull
  public final TextView tvMinuteTipsCenter;

  @NonNull
  public final TextView tvMinuteTipsLeft;

  @NonNull
  public final TextView tvOneDayTips;

  @NonNull
  public final TextView tvOneDays;

  @NonNull
  public final TextView tvOneTitle;

  /**
   * Required like the rest, so bind fails with tv_save's name if the layout lacks it.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSecondCenter;

  @NonNull
  public final TextView tvSecondLeft;

  @NonNull
  public final TextView tvSecondTipsCenter;

  @NonNull
  public final TextView tvSecondTipsLeft;

  @NonNull
  public final TextView tvSixDayTips;

  @NonNull
  public final TextView tvSixDays;

  @NonNull
  public final TextView tvSixTitle;

  @NonNull
  public final TextView tvTenAimTime;

  @NonNull
  public final TextView tvTenDayTips;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenTitle;

  @NonNull
  public final TextView tvThreeDayTips;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final TextView tvThreeTitle;

  /**
   * tvTitle and tvTitleTips have no Center or Left twin, unlike tvTitleCenter and tvTitleLeft.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final TextView tvTwentyFiveAimTime;

  @NonNull
  public final TextView tvTwentyFiveDayTips;

  @NonNull
  public final TextView tvTwentyFiveDays;

  @NonNull
  public final TextView tvTwentyFiveTitle;

  @NonNull
  public final TextView tvTwentyFourAimTime;

  @NonNull
  public final TextView tvTwentyFourDayTips;

  @NonNull
  public final TextView tvTwentyFourDays;

  @NonNull
  public final TextView tvTwentyFourTitle;

  @NonNull
  public final TextView tvTwentyOneAimTime;

  @NonNull
  public final TextView tvTwentyOneDayTips;

  @NonNull
  public final TextView tvTwentyOneDays;

  @NonNull
  public final TextView tvTwentyOneTitle;

  @NonNull
  public final TextView tvTwoDayTips;

  @NonNull
  public final TextView tvTwoDays;

  @NonNull
  public final TextView tvTwoTitle;

  /**
   * Reached only from bind, which passes views it has already checked for null, so every field is
   * non-null once built. Many parameters share the TextView type, so swapping two in the call to
   * this constructor still compiles and silently wires the wrong view to a field; a new view needs
   * a field, a parameter, an assignment and a lookup in bind, in matching positions.
   */
  private ActivityAddWidgetMiddleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull FrameLayout flTen,
      @NonNull FrameLayout flThirty, @NonNull FrameLayout flTwentyFive,
      @NonNull FrameLayout flTwentyFour, @NonNull FrameLayout flTwentySeven,
      @NonNull ImageView ivBg, @NonNull LinearLayoutCompat llFive,
      @NonNull LinearLayoutCompat llFour, @NonNull LinearLayoutCompat llOne,
      @NonNull LinearLayoutCompat llSix, @NonNull LinearLayoutCompat llThree,
      @NonNull LinearLayoutCompat llTwentyOne, @NonNull LinearLayoutCompat llTwentySix,
      @NonNull LinearLayoutCompat llTwo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAimTimeCenter, @NonNull TextView tvAimTimeLeft,
      @NonNull TextView tvDayCenter, @NonNull TextView tvDayLeft, @NonNull TextView tvDayTipsCenter,
      @NonNull TextView tvDayTipsLeft, @NonNull TextView tvFiveDayTips,
      @NonNull TextView tvFiveDays, @NonNull TextView tvFiveTitle, @NonNull TextView tvFourDayTips,
      @NonNull TextView tvFourDays, @NonNull TextView tvFourTitle, @NonNull TextView tvHourCenter,
      @NonNull TextView tvHourLeft, @NonNull TextView tvHourTipsCenter,
      @NonNull TextView tvHourTipsLeft, @NonNull TextView tvMinuteCenter,
      @NonNull TextView tvMinuteLeft, @NonNull TextView tvMinuteTipsCenter,
      @NonNull TextView tvMinuteTipsLeft, @NonNull TextView tvOneDayTips,
      @NonNull TextView tvOneDays, @NonNull TextView tvOneTitle, @NonNull TextView tvSave,
      @NonNull TextView tvSecondCenter, @NonNull TextView tvSecondLeft,
      @NonNull TextView tvSecondTipsCenter, @NonNull TextView tvSecondTipsLeft,
      @NonNull TextView tvSixDayTips, @NonNull TextView tvSixDays, @NonNull TextView tvSixTitle,
      @NonNull TextView tvTenAimTime, @NonNull TextView tvTenDayTips, @NonNull TextView tvTenDays,
      @NonNull TextView tvTenTitle, @NonNull TextView tvThreeDayTips, @NonNull TextView tvThreeDays,
      @NonNull TextView tvThreeTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleTips,
      @NonNull TextView tvTwentyFiveAimTime, @NonNull TextView tvTwentyFiveDayTips,
      @NonNull TextView tvTwentyFiveDays, @NonNull TextView tvTwentyFiveTitle,
      @NonNull TextView tvTwentyFourAimTime, @NonNull TextView tvTwentyFourDayTips,
      @NonNull TextView tvTwentyFourDays, @NonNull TextView tvTwentyFourTitle,
      @NonNull TextView tvTwentyOneAimTime, @NonNull TextView tvTwentyOneDayTips,
      @NonNull TextView tvTwentyOneDays, @NonNull TextView tvTwentyOneTitle,
      @NonNull TextView tvTwoDayTips, @NonNull TextView tvTwoDays, @NonNull TextView tvTwoTitle) {
    // Each reference is stored as given, with no checks or copies; the non-null guarantee comes
    // only from bind.
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flTen = flTen;
    this.flThirty = flThirty;
    this.flTwentyFive = flTwentyFive;
    this.flTwentyFour = flTwentyFour;
    this.flTwentySeven = flTwentySeven;
    this.ivBg = ivBg;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwentyOne = llTwentyOne;
    this.llTwentySix = llTwentySix;
    this.llTwo = llTwo;
    this.recyclerView = recyclerView;
    this.tvAimTimeCenter = tvAimTimeCenter;
    this.tvAimTimeLeft = tvAimTimeLeft;
    this.tvDayCenter = tvDayCenter;
    this.tvDayLeft = tvDayLeft;
    this.tvDayTipsCenter = tvDayTipsCenter;
    this.tvDayTipsLeft = tvDayTipsLeft;
    this.tvFiveDayTips = tvFiveDayTips;
    this.tvFiveDays = tvFiveDays;
    this.tvFiveTitle = tvFiveTitle;
    this.tvFourDayTips = tvFourDayTips;
    this.tvFourDays = tvFourDays;
    this.tvFourTitle = tvFourTitle;
    this.tvHourCenter = tvHourCenter;
    this.tvHourLeft = tvHourLeft;
    this.tvHourTipsCenter = tvHourTipsCenter;
    this.tvHourTipsLeft = tvHourTipsLeft;
    this.tvMinuteCenter = tvMinuteCenter;
    this.tvMinuteLeft = tvMinuteLeft;
    this.tvMinuteTipsCenter = tvMinuteTipsCenter;
    this.tvMinuteTipsLeft = tvMinuteTipsLeft;
    this.tvOneDayTips = tvOneDayTips;
    this.tvOneDays = tvOneDays;
    this.tvOneTitle = tvOneTitle;
    this.tvSave = tvSave;
    this.tvSecondCenter = tvSecondCenter;
    this.tvSecondLeft = tvSecondLeft;
    this.tvSecondTipsCenter = tvSecondTipsCenter;
    this.tvSecondTipsLeft = tvSecondTipsLeft;
    this.tvSixDayTips = tvSixDayTips;
    this.tvSixDays = tvSixDays;
    this.tvSixTitle = tvSixTitle;
    this.tvTenAimTime = tvTenAimTime;
    this.tvTenDayTips = tvTenDayTips;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
    this.tvThreeDayTips = tvThreeDayTips;
    this.tvThreeDays = tvThreeDays;
    this.tvThreeTitle = tvThreeTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleTips = tvTitleTips;
    this.tvTwentyFiveAimTime = tvTwentyFiveAimTime;
    this.tvTwentyFiveDayTips = tvTwentyFiveDayTips;
    this.tvTwentyFiveDays = tvTwentyFiveDays;
    this.tvTwentyFiveTitle = tvTwentyFiveTitle;
    this.tvTwentyFourAimTime = tvTwentyFourAimTime;
    this.tvTwentyFourDayTips = tvTwentyFourDayTips;
    this.tvTwentyFourDays = tvTwentyFourDays;
    this.tvTwentyFourTitle = tvTwentyFourTitle;
    this.tvTwentyOneAimTime = tvTwentyOneAimTime;
    this.tvTwentyOneDayTips = tvTwentyOneDayTips;
    this.tvTwentyOneDays = tvTwentyOneDays;
    this.tvTwentyOneTitle = tvTwentyOneTitle;
    this.tvTwoDayTips = tvTwoDayTips;
    this.tvTwoDays = tvTwoDays;
    this.tvTwoTitle = tvTwoTitle;
  }

  /**
   * Satisfies ViewBinding; returns the same instance on every call, the view bind received, cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityAddWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means LayoutInflater creates no layout params from the parent
    // for the root's layout_ attributes, so a caller that needs them applied should use the
    // three-argument overload with a real parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even while attachment is deferred still lets LayoutInflater build layout params
   * for the root from that parent.
   */
  @NonNull
  public static ActivityAddWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_widget_middle, parent, false);
    // Attachment happens before bind, so if bind then throws, the partly bound root stays attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through this method ends in bind, so the same required-view checks apply whether
    // or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayoutCompat holding all required ids;
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. Each
   * lookup sets id first, so if the search fails, id still names the view that was not found.
   */
  @NonNull
  public static ActivityAddWidgetMiddleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // A labeled block: any break skips the return and falls through to the error lines, carrying
    // the id that failed. For example, if ll_four is absent, the checks for common_title through
    // ll_five pass, id is set to R.id.ll_four, the null check breaks, and the message ends with
    // the resource name for ll_four, in the usual package:id/ll_four form.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Runs before any later lookup, so a fault inside the title view surfaces from
      // CommonTitleBinding.bind before this method checks fl_ten or anything after it.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // Lookups proceed in a fixed sequence and stop at the first failure, so only one absent view
      // is reported per call; if both tv_save and tv_two_title were absent, the error would name
      // tv_save because it is checked first.
      id = R.id.fl_ten;
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.fl_thirty;
      FrameLayout flThirty = ViewBindings.findChildViewById(rootView, id);
      if (flThirty == null) {
        break missingId;
      }

      id = R.id.fl_twenty_five;
      FrameLayout flTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (flTwentyFive == null) {
        break missingId;
      }

      id = R.id.fl_twenty_four;
      FrameLayout flTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (flTwentyFour == null) {
        break missingId;
      }

      id = R.id.fl_twenty_seven;
      FrameLayout flTwentySeven = ViewBindings.findChildViewById(rootView, id);
      if (flTwentySeven == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayoutCompat llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayoutCompat llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayoutCompat llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_six;
      LinearLayoutCompat llSix = ViewBindings.findChildViewById(rootView, id);
      if (llSix == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayoutCompat llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_twenty_one;
      LinearLayoutCompat llTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyOne == null) {
        break missingId;
      }

      id = R.id.ll_twenty_six;
      LinearLayoutCompat llTwentySix = ViewBindings.findChildViewById(rootView, id);
      if (llTwentySix == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayoutCompat llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      // The list is required like every other view here, so a layout variant without recycler_view
      // cannot be bound by this class.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aim_time_center;
      TextView tvAimTimeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAimTimeCenter == null) {
        break missingId;
      }

      id = R.id.tv_aim_time_left;
      TextView tvAimTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAimTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_day_center;
      TextView tvDayCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCenter == null) {
        break missingId;
      }

      id = R.id.tv_day_left;
      TextView tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_day_tips_center;
      TextView tvDayTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTipsCenter == null) {
        break missingId;
      }

      id = R.id.tv_day_tips_left;
      TextView tvDayTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTipsLeft == null) {
        break missingId;
      }

      id = R.id.tv_five_day_tips;
      TextView tvFiveDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDayTips == null) {
        break missingId;
      }

      id = R.id.tv_five_days;
      TextView tvFiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDays == null) {
        break missingId;
      }

      id = R.id.tv_five_title;
      TextView tvFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_four_day_tips;
      TextView tvFourDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDayTips == null) {
        break missingId;
      }

      id = R.id.tv_four_days;
      TextView tvFourDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDays == null) {
        break missingId;
      }

      id = R.id.tv_four_title;
      TextView tvFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTitle == null) {
        break missingId;
      }

      // The hour, minute and second lookups for Center and Left follow one another, so a layout
      // that drops only one side's hour view fails at that side's id.
      id = R.id.tv_hour_center;
      TextView tvHourCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHourCenter == null) {
        break missingId;
      }

      id = R.id.tv_hour_left;
      TextView tvHourLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLeft == null) {
        break missingId;
      }

      id = R.id.tv_hour_tips_center;
      TextView tvHourTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTipsCenter == null) {
        break missingId;
      }

      id = R.id.tv_hour_tips_left;
      TextView tvHourTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTipsLeft == null) {
        break missingId;
      }

      id = R.id.tv_minute_center;
      TextView tvMinuteCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteCenter == null) {
        break missingId;
      }

      id = R.id.tv_minute_left;
      TextView tvMinuteLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteLeft == null) {
        break missingId;
      }

      id = R.id.tv_minute_tips_center;
      TextView tvMinuteTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTipsCenter == null) {
        break missingId;
      }

      id = R.id.tv_minute_tips_left;
      TextView tvMinuteTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTipsLeft == null) {
        break missingId;
      }

      id = R.id.tv_one_day_tips;
      TextView tvOneDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayTips == null) {
        break missingId;
      }

      id = R.id.tv_one_days;
      TextView tvOneDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDays == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // Checked between the One and Second groups; its position in this sequence matters only for
      // which name is reported when several views are absent.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_second_center;
      TextView tvSecondCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCenter == null) {
        break missingId;
      }

      id = R.id.tv_second_left;
      TextView tvSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLeft == null) {
        break missingId;
      }

      id = R.id.tv_second_tips_center;
      TextView tvSecondTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTipsCenter == null) {
        break missingId;
      }

      id = R.id.tv_second_tips_left;
      TextView tvSecondTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTipsLeft == null) {
        break missingId;
      }

      id = R.id.tv_six_day_tips;
      TextView tvSixDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDayTips == null) {
        break missingId;
      }

      id = R.id.tv_six_days;
      TextView tvSixDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDays == null) {
        break missingId;
      }

      id = R.id.tv_six_title;
      TextView tvSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSixTitle == null) {
        break missingId;
      }

      id = R.id.tv_ten_aim_time;
      TextView tvTenAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTenAimTime == null) {
        break missingId;
      }

      id = R.id.tv_ten_day_tips;
      TextView tvTenDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDayTips == null) {
        break missingId;
      }

      id = R.id.tv_ten_days;
      TextView tvTenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDays == null) {
        break missingId;
      }

      id = R.id.tv_ten_title;
      TextView tvTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_day_tips;
      TextView tvThreeDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDayTips == null) {
        break missingId;
      }

      id = R.id.tv_three_days;
      TextView tvThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_three_title;
      TextView tvThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTitle == null) {
        break missingId;
      }

      // tv_title is distinct from the title views inside common_title; both must exist, the latter
      // checked by CommonTitleBinding.bind.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_five_aim_time;
      TextView tvTwentyFiveAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFiveAimTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_five_day_tips;
      TextView tvTwentyFiveDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFiveDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_five_days;
      TextView tvTwentyFiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFiveDays == null) {
        break missingId;
      }

      id = R.id.tv_twenty_five_title;
      TextView tvTwentyFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_twenty_four_aim_time;
      TextView tvTwentyFourAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourAimTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_four_day_tips;
      TextView tvTwentyFourDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_four_days;
      TextView tvTwentyFourDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourDays == null) {
        break missingId;
      }

      id = R.id.tv_twenty_four_title;
      TextView tvTwentyFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_twenty_one_aim_time;
      TextView tvTwentyOneAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyOneAimTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_one_day_tips;
      TextView tvTwentyOneDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyOneDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_one_days;
      TextView tvTwentyOneDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyOneDays == null) {
        break missingId;
      }

      id = R.id.tv_twenty_one_title;
      TextView tvTwentyOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_two_day_tips;
      TextView tvTwoDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDayTips == null) {
        break missingId;
      }

      id = R.id.tv_two_days;
      TextView tvTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDays == null) {
        break missingId;
      }

      // Last check; reaching the return below means every required id was found.
      id = R.id.tv_two_title;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all lookups succeed, so a root of the
      // wrong type with every id present throws ClassCastException here instead of the
      // NullPointerException below. Arguments must follow the constructor's parameter order
      // exactly.
      return new ActivityAddWidgetMiddleBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          flTen, flThirty, flTwentyFive, flTwentyFour, flTwentySeven, ivBg, llFive, llFour, llOne,
          llSix, llThree, llTwentyOne, llTwentySix, llTwo, recyclerView, tvAimTimeCenter,
          tvAimTimeLeft, tvDayCenter, tvDayLeft, tvDayTipsCenter, tvDayTipsLeft, tvFiveDayTips,
          tvFiveDays, tvFiveTitle, tvFourDayTips, tvFourDays, tvFourTitle, tvHourCenter, tvHourLeft,
          tvHourTipsCenter, tvHourTipsLeft, tvMinuteCenter, tvMinuteLeft, tvMinuteTipsCenter,
          tvMinuteTipsLeft, tvOneDayTips, tvOneDays, tvOneTitle, tvSave, tvSecondCenter,
          tvSecondLeft, tvSecondTipsCenter, tvSecondTipsLeft, tvSixDayTips, tvSixDays, tvSixTitle,
          tvTenAimTime, tvTenDayTips, tvTenDays, tvTenTitle, tvThreeDayTips, tvThreeDays,
          tvThreeTitle, tvTitle, tvTitleCenter, tvTitleLeft, tvTitleTips, tvTwentyFiveAimTime,
          tvTwentyFiveDayTips, tvTwentyFiveDays, tvTwentyFiveTitle, tvTwentyFourAimTime,
          tvTwentyFourDayTips, tvTwentyFourDays, tvTwentyFourTitle, tvTwentyOneAimTime,
          tvTwentyOneDayTips, tvTwentyOneDays, tvTwentyOneTitle, tvTwoDayTips, tvTwoDays,
          tvTwoTitle);
    }
    // Reached only through a break, with id holding the last resource id assigned before the
    // failed lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, whenever a required view is
    // absent, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
