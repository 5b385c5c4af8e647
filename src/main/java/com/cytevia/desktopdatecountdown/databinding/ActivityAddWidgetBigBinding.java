/*
 * Holds typed references to the views of activity_add_widget_big, so callers reach them as fields
 * instead of looking each one up. inflate builds the view tree and passes its root to bind. bind
 * looks up every required id under that root in a fixed order and, at the first missing one,
 * throws with that id's resource name. When every lookup succeeds, bind hands all the views to the
 * private constructor, which only stores them. The included title bar is wrapped in its own
 * CommonTitleBinding. No view is looked up again after bind, so each field keeps the view found at
 * that moment.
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
 * Binding for activity_add_widget_big: the event list, the save button and a preview of the
 * big widget with one container per widget type (10, 20, 21, 23, 24, 31, 32).
 */
public final class ActivityAddWidgetBigBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayoutCompat, so a root of any
   * other type fails there with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding built from the child found under common_title, not a plain View, so the title bar's
   * own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * One of four FrameLayout containers (fl_ten, fl_thirty_one, fl_thirty_two, fl_twenty_four). The
   * binding only holds them and never changes their visibility or content.
   */
  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final FrameLayout flThirtyOne;

  @NonNull
  public final FrameLayout flThirtyTwo;

  @NonNull
  public final FrameLayout flTwentyFour;

  /**
   * Found and held like every other view here. The binding sets nothing on it.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * The ll_* rows for One to Six come in pairs, a plain row and an _x twin, while the Twenty,
   * TwentyOne and TwentyThree rows have no twin. The binding treats every row alike.
   */
  @NonNull
  public final LinearLayoutCompat llFive;

  @NonNull
  public final LinearLayoutCompat llFiveX;

  @NonNull
  public final LinearLayoutCompat llFour;

  @NonNull
  public final LinearLayoutCompat llFourX;

  @NonNull
  public final LinearLayoutCompat llOne;

  @NonNull
  public final LinearLayoutCompat llOneX;

  @NonNull
  public final LinearLayoutCompat llSix;

  @NonNull
  public final LinearLayoutCompat llSixX;

  @NonNull
  public final LinearLayoutCompat llThree;

  @NonNull
  public final LinearLayoutCompat llThreeX;

  @NonNull
  public final LinearLayoutCompat llTwenty;

  @NonNull
  public final LinearLayoutCompat llTwentyOne;

  @NonNull
  public final LinearLayoutCompat llTwentyThree;

  @NonNull
  public final LinearLayoutCompat llTwo;

  @NonNull
  public final LinearLayoutCompat llTwoX;

  /**
   * Found under recycler_view. No adapter or layout manager is attached here, so the caller must
   * set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The text fields are grouped by name stem. One to Six each have a day-tips, a days and a title
   * text, each with an _x twin. Ten, Twenty, TwentyOne, TwentyThree and TwentyFour each have an
   * aim-time, a day-tips, a days and a title text, with no twins.
   */
  @NonNull
  public final TextView tvFiveDayTips;

  @NonNull
  public final TextView tvFiveDayTipsX;

  @NonNull
  public final TextView tvFiveDays;

  @NonNull
  public final TextView tvFiveDaysX;

  @NonNull
  public final TextView tvFiveTitle;

  @NonNull
  public final TextView tvFiveTitleX;

  @NonNull
  public final TextView tvFourDayTips;

  @NonNull
  public final TextView tvFourDayTipsX;

  @NonNull
  public final TextView tvFourDays;

  @NonNull
  public final TextView tvFourDaysX;

  @NonNull
  public final TextView tvFourTitle;

  @NonNull
  public final TextView tvFourTitleX;

  @NonNull
  public final TextView tvOneDayTips;

  @NonNull
  public final TextView tvOneDayTipsX;

  @NonNull
  public final TextView tvOneDays;

  @NonNull
  public final TextView tvOneDaysX;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvOneTitleX;

  /**
   * The binding attaches no listener, so a click does nothing until the activity sets one.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSixDayTips;

  @NonNull
  public final TextView tvSixDayTipsX;

  @NonNull
  public final TextView tvSixDays;

  @NonNull
  public final TextView tvSixDaysX;

  @NonNull
  public final TextView tvSixTitle;

  @NonNull
  public final TextView tvSixTitleX;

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
  public final TextView tvThreeDayTipsX;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final TextView tvThreeDaysX;

  @NonNull
  public final TextView tvThreeTitle;

  @NonNull
  public final TextView tvThreeTitleX;

  /**
   * tvTitle, tvTitleTips and tvTitleX are found by their own ids under the root and are held apart
   * from the included title bar's binding.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final TextView tvTitleX;

  @NonNull
  public final TextView tvTwentyAimTime;

  @NonNull
  public final TextView tvTwentyDayTips;

  @NonNull
  public final TextView tvTwentyDays;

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
  public final TextView tvTwentyThreeAimTime;

  @NonNull
  public final TextView tvTwentyThreeDayTips;

  @NonNull
  public final TextView tvTwentyThreeDays;

  @NonNull
  public final TextView tvTwentyThreeTitle;

  @NonNull
  public final TextView tvTwentyTitle;

  @NonNull
  public final TextView tvTwoDayTips;

  @NonNull
  public final TextView tvTwoDayTipsX;

  @NonNull
  public final TextView tvTwoDays;

  @NonNull
  public final TextView tvTwoDaysX;

  @NonNull
  public final TextView tvTwoTitle;

  @NonNull
  public final TextView tvTwoTitleX;

  /**
   * Private, so bind is the only place that creates a binding, and it does so only after every
   * view has been found. The argument order must match the call at the end of bind exactly,
   * because many arguments share a type and a swap would still compile.
   */
  private ActivityAddWidgetBigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull FrameLayout flTen,
      @NonNull FrameLayout flThirtyOne, @NonNull FrameLayout flThirtyTwo,
      @NonNull FrameLayout flTwentyFour, @NonNull ImageView ivBg,
      @NonNull LinearLayoutCompat llFive, @NonNull LinearLayoutCompat llFiveX,
      @NonNull LinearLayoutCompat llFour, @NonNull LinearLayoutCompat llFourX,
      @NonNull LinearLayoutCompat llOne, @NonNull LinearLayoutCompat llOneX,
      @NonNull LinearLayoutCompat llSix, @NonNull LinearLayoutCompat llSixX,
      @NonNull LinearLayoutCompat llThree, @NonNull LinearLayoutCompat llThreeX,
      @NonNull LinearLayoutCompat llTwenty, @NonNull LinearLayoutCompat llTwentyOne,
      @NonNull LinearLayoutCompat llTwentyThree, @NonNull LinearLayoutCompat llTwo,
      @NonNull LinearLayoutCompat llTwoX, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFiveDayTips, @NonNull TextView tvFiveDayTipsX,
      @NonNull TextView tvFiveDays, @NonNull TextView tvFiveDaysX, @NonNull TextView tvFiveTitle,
      @NonNull TextView tvFiveTitleX, @NonNull TextView tvFourDayTips,
      @NonNull TextView tvFourDayTipsX, @NonNull TextView tvFourDays, @NonNull TextView tvFourDaysX,
      @NonNull TextView tvFourTitle, @NonNull TextView tvFourTitleX, @NonNull TextView tvOneDayTips,
      @NonNull TextView tvOneDayTipsX, @NonNull TextView tvOneDays, @NonNull TextView tvOneDaysX,
      @NonNull TextView tvOneTitle, @NonNull TextView tvOneTitleX, @NonNull TextView tvSave,
      @NonNull TextView tvSixDayTips, @NonNull TextView tvSixDayTipsX, @NonNull TextView tvSixDays,
      @NonNull TextView tvSixDaysX, @NonNull TextView tvSixTitle, @NonNull TextView tvSixTitleX,
      @NonNull TextView tvTenAimTime, @NonNull TextView tvTenDayTips, @NonNull TextView tvTenDays,
      @NonNull TextView tvTenTitle, @NonNull TextView tvThreeDayTips,
      @NonNull TextView tvThreeDayTipsX, @NonNull TextView tvThreeDays,
      @NonNull TextView tvThreeDaysX, @NonNull TextView tvThreeTitle,
      @NonNull TextView tvThreeTitleX, @NonNull TextView tvTitle, @NonNull TextView tvTitleTips,
      @NonNull TextView tvTitleX, @NonNull TextView tvTwentyAimTime,
      @NonNull TextView tvTwentyDayTips, @NonNull TextView tvTwentyDays,
      @NonNull TextView tvTwentyFourAimTime, @NonNull TextView tvTwentyFourDayTips,
      @NonNull TextView tvTwentyFourDays, @NonNull TextView tvTwentyFourTitle,
      @NonNull TextView tvTwentyOneAimTime, @NonNull TextView tvTwentyOneDayTips,
      @NonNull TextView tvTwentyOneDays, @NonNull TextView tvTwentyOneTitle,
      @NonNull TextView tvTwentyThreeAimTime, @NonNull TextView tvTwentyThreeDayTips,
      @NonNull TextView tvTwentyThreeDays, @NonNull TextView tvTwentyThreeTitle,
      @NonNull TextView tvTwentyTitle, @NonNull TextView tvTwoDayTips,
      @NonNull TextView tvTwoDayTipsX, @NonNull TextView tvTwoDays, @NonNull TextView tvTwoDaysX,
      @NonNull TextView tvTwoTitle, @NonNull TextView tvTwoTitleX) {
    // Every field is final and set once here. To bind a fresh view tree, call bind again to get a
    // new object.
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flTen = flTen;
    this.flThirtyOne = flThirtyOne;
    this.flThirtyTwo = flThirtyTwo;
    this.flTwentyFour = flTwentyFour;
    this.ivBg = ivBg;
    this.llFive = llFive;
    this.llFiveX = llFiveX;
    this.llFour = llFour;
    this.llFourX = llFourX;
    this.llOne = llOne;
    this.llOneX = llOneX;
    this.llSix = llSix;
    this.llSixX = llSixX;
    this.llThree = llThree;
    this.llThreeX = llThreeX;
    this.llTwenty = llTwenty;
    this.llTwentyOne = llTwentyOne;
    this.llTwentyThree = llTwentyThree;
    this.llTwo = llTwo;
    this.llTwoX = llTwoX;
    this.recyclerView = recyclerView;
    this.tvFiveDayTips = tvFiveDayTips;
    this.tvFiveDayTipsX = tvFiveDayTipsX;
    this.tvFiveDays = tvFiveDays;
    this.tvFiveDaysX = tvFiveDaysX;
    this.tvFiveTitle = tvFiveTitle;
    this.tvFiveTitleX = tvFiveTitleX;
    this.tvFourDayTips = tvFourDayTips;
    this.tvFourDayTipsX = tvFourDayTipsX;
    this.tvFourDays = tvFourDays;
    this.tvFourDaysX = tvFourDaysX;
    this.tvFourTitle = tvFourTitle;
    this.tvFourTitleX = tvFourTitleX;
    this.tvOneDayTips = tvOneDayTips;
    this.tvOneDayTipsX = tvOneDayTipsX;
    this.tvOneDays = tvOneDays;
    this.tvOneDaysX = tvOneDaysX;
    this.tvOneTitle = tvOneTitle;
    this.tvOneTitleX = tvOneTitleX;
    this.tvSave = tvSave;
    this.tvSixDayTips = tvSixDayTips;
    this.tvSixDayTipsX = tvSixDayTipsX;
    this.tvSixDays = tvSixDays;
    this.tvSixDaysX = tvSixDaysX;
    this.tvSixTitle = tvSixTitle;
    this.tvSixTitleX = tvSixTitleX;
    this.tvTenAimTime = tvTenAimTime;
    this.tvTenDayTips = tvTenDayTips;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
    this.tvThreeDayTips = tvThreeDayTips;
    this.tvThreeDayTipsX = tvThreeDayTipsX;
    this.tvThreeDays = tvThreeDays;
    this.tvThreeDaysX = tvThreeDaysX;
    this.tvThreeTitle = tvThreeTitle;
    this.tvThreeTitleX = tvThreeTitleX;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.tvTitleX = tvTitleX;
    this.tvTwentyAimTime = tvTwentyAimTime;
    this.tvTwentyDayTips = tvTwentyDayTips;
    this.tvTwentyDays = tvTwentyDays;
    this.tvTwentyFourAimTime = tvTwentyFourAimTime;
    this.tvTwentyFourDayTips = tvTwentyFourDayTips;
    this.tvTwentyFourDays = tvTwentyFourDays;
    this.tvTwentyFourTitle = tvTwentyFourTitle;
    this.tvTwentyOneAimTime = tvTwentyOneAimTime;
    this.tvTwentyOneDayTips = tvTwentyOneDayTips;
    this.tvTwentyOneDays = tvTwentyOneDays;
    this.tvTwentyOneTitle = tvTwentyOneTitle;
    this.tvTwentyThreeAimTime = tvTwentyThreeAimTime;
    this.tvTwentyThreeDayTips = tvTwentyThreeDayTips;
    this.tvTwentyThreeDays = tvTwentyThreeDays;
    this.tvTwentyThreeTitle = tvTwentyThreeTitle;
    this.tvTwentyTitle = tvTwentyTitle;
    this.tvTwoDayTips = tvTwoDayTips;
    this.tvTwoDayTipsX = tvTwoDayTipsX;
    this.tvTwoDays = tvTwoDays;
    this.tvTwoDaysX = tvTwoDaysX;
    this.tvTwoTitle = tvTwoTitle;
    this.tvTwoTitleX = tvTwoTitleX;
  }

  /**
   * Returns the root with its concrete type, narrower than the View that ViewBinding declares;
   * Java's covariant return types allow this.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to supply layout
   * params until the root is attached somewhere.
   */
  @NonNull
  public static ActivityAddWidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent only supplies layout params for the root.
   * With attachToParent true, the root is also added to that parent.
   */
  @NonNull
  public static ActivityAddWidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_widget_big, parent, false);
    // The root is added here instead of letting the inflater attach it, because an attaching
    // inflate returns the parent, while bind needs the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and it searches only beneath that root.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order the fields are declared. Only a full
   * run of lookups reaches the constructor call. rootView must be the layout's root, because the
   * cast at the end requires a LinearLayoutCompat.
   */
  @NonNull
  public static ActivityAddWidgetBigBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Leaving this block by break is the only way to reach the error below. The normal path
    // returns from inside the block.
    missingId: {
      id = R.id.common_title;
      // findChildViewById searches beneath the root, not the root itself, and gives null when no
      // view with the id is there.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title bar is bound as soon as it is found, so any failure inside
      // CommonTitleBinding.bind happens before any later id here is looked up.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // Every step repeats one pattern: set id first, then look up. That way, when the break
      // happens, id names the view that was not found; e.g. if tv_save is absent, id equals
      // R.id.tv_save and the message names it.
      id = R.id.fl_ten;
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      // The four containers are checked in field order (ten, thirty-one, thirty-two, twenty-four),
      // not in numeric order. With fl_thirty_two and fl_twenty_four both missing, fl_thirty_two is
      // the one reported.
      id = R.id.fl_thirty_one;
      FrameLayout flThirtyOne = ViewBindings.findChildViewById(rootView, id);
      if (flThirtyOne == null) {
        break missingId;
      }

      id = R.id.fl_thirty_two;
      FrameLayout flThirtyTwo = ViewBindings.findChildViewById(rootView, id);
      if (flThirtyTwo == null) {
        break missingId;
      }

      id = R.id.fl_twenty_four;
      FrameLayout flTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (flTwentyFour == null) {
        break missingId;
      }

      // No view here is optional, so a layout variant that lacks any one of them cannot be bound
      // at all.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Each One-to-Six row is checked plain first and then its _x twin, following the field
      // order.
      id = R.id.ll_five;
      LinearLayoutCompat llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_five_x;
      LinearLayoutCompat llFiveX = ViewBindings.findChildViewById(rootView, id);
      if (llFiveX == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayoutCompat llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_four_x;
      LinearLayoutCompat llFourX = ViewBindings.findChildViewById(rootView, id);
      if (llFourX == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayoutCompat llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_one_x;
      LinearLayoutCompat llOneX = ViewBindings.findChildViewById(rootView, id);
      if (llOneX == null) {
        break missingId;
      }

      id = R.id.ll_six;
      LinearLayoutCompat llSix = ViewBindings.findChildViewById(rootView, id);
      if (llSix == null) {
        break missingId;
      }

      id = R.id.ll_six_x;
      LinearLayoutCompat llSixX = ViewBindings.findChildViewById(rootView, id);
      if (llSixX == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayoutCompat llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_three_x;
      LinearLayoutCompat llThreeX = ViewBindings.findChildViewById(rootView, id);
      if (llThreeX == null) {
        break missingId;
      }

      // ll_twenty, ll_twenty_one and ll_twenty_three have no _x twin, so they are checked back to
      // back.
      id = R.id.ll_twenty;
      LinearLayoutCompat llTwenty = ViewBindings.findChildViewById(rootView, id);
      if (llTwenty == null) {
        break missingId;
      }

      id = R.id.ll_twenty_one;
      LinearLayoutCompat llTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyOne == null) {
        break missingId;
      }

      id = R.id.ll_twenty_three;
      LinearLayoutCompat llTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayoutCompat llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_two_x;
      LinearLayoutCompat llTwoX = ViewBindings.findChildViewById(rootView, id);
      if (llTwoX == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast at this assignment. A view that has this
      // id but is not a RecyclerView fails here with a ClassCastException, not with the
      // missing-view error.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here the text views are checked in the same order as their fields are declared. E.g.
      // with tv_five_days and tv_save both missing, the error names tv_five_days, because it comes
      // first.
      id = R.id.tv_five_day_tips;
      TextView tvFiveDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDayTips == null) {
        break missingId;
      }

      id = R.id.tv_five_day_tips_x;
      TextView tvFiveDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_five_days;
      TextView tvFiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDays == null) {
        break missingId;
      }

      id = R.id.tv_five_days_x;
      TextView tvFiveDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDaysX == null) {
        break missingId;
      }

      id = R.id.tv_five_title;
      TextView tvFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_five_title_x;
      TextView tvFiveTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTitleX == null) {
        break missingId;
      }

      // Each One-to-Six group is checked as day tips, days, then title, with each view followed by
      // its _x twin.
      id = R.id.tv_four_day_tips;
      TextView tvFourDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDayTips == null) {
        break missingId;
      }

      id = R.id.tv_four_day_tips_x;
      TextView tvFourDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_four_days;
      TextView tvFourDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDays == null) {
        break missingId;
      }

      id = R.id.tv_four_days_x;
      TextView tvFourDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDaysX == null) {
        break missingId;
      }

      id = R.id.tv_four_title;
      TextView tvFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_four_title_x;
      TextView tvFourTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTitleX == null) {
        break missingId;
      }

      id = R.id.tv_one_day_tips;
      TextView tvOneDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayTips == null) {
        break missingId;
      }

      id = R.id.tv_one_day_tips_x;
      TextView tvOneDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_one_days;
      TextView tvOneDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDays == null) {
        break missingId;
      }

      id = R.id.tv_one_days_x;
      TextView tvOneDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDaysX == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_title_x;
      TextView tvOneTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitleX == null) {
        break missingId;
      }

      // Reaching this lookup means every view from common_title through tv_one_title_x was found.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_six_day_tips;
      TextView tvSixDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDayTips == null) {
        break missingId;
      }

      id = R.id.tv_six_day_tips_x;
      TextView tvSixDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_six_days;
      TextView tvSixDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDays == null) {
        break missingId;
      }

      id = R.id.tv_six_days_x;
      TextView tvSixDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDaysX == null) {
        break missingId;
      }

      id = R.id.tv_six_title;
      TextView tvSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSixTitle == null) {
        break missingId;
      }

      id = R.id.tv_six_title_x;
      TextView tvSixTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvSixTitleX == null) {
        break missingId;
      }

      // The Ten group has an aim-time text and no _x twins. Its aim time is checked first, then
      // day tips, days and title.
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

      id = R.id.tv_three_day_tips_x;
      TextView tvThreeDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_three_days;
      TextView tvThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_three_days_x;
      TextView tvThreeDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDaysX == null) {
        break missingId;
      }

      id = R.id.tv_three_title;
      TextView tvThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_title_x;
      TextView tvThreeTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTitleX == null) {
        break missingId;
      }

      // tv_title is looked up by its own id like every other view here, separately from the title
      // bar bound at the start.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_title_x;
      TextView tvTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleX == null) {
        break missingId;
      }

      id = R.id.tv_twenty_aim_time;
      TextView tvTwentyAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyAimTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_day_tips;
      TextView tvTwentyDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_days;
      TextView tvTwentyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyDays == null) {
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

      id = R.id.tv_twenty_three_aim_time;
      TextView tvTwentyThreeAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyThreeAimTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_three_day_tips;
      TextView tvTwentyThreeDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyThreeDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_three_days;
      TextView tvTwentyThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_twenty_three_title;
      TextView tvTwentyThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyThreeTitle == null) {
        break missingId;
      }

      // tv_twenty_title is checked apart from the rest of its group, after the TwentyFour,
      // TwentyOne and TwentyThree groups, because it follows the declared field order.
      id = R.id.tv_twenty_title;
      TextView tvTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTitle == null) {
        break missingId;
      }

      // The Two group comes last, so a fully matching layout reaches the return only after
      // tv_two_title_x is found.
      id = R.id.tv_two_day_tips;
      TextView tvTwoDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDayTips == null) {
        break missingId;
      }

      id = R.id.tv_two_day_tips_x;
      TextView tvTwoDayTipsX = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDayTipsX == null) {
        break missingId;
      }

      id = R.id.tv_two_days;
      TextView tvTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDays == null) {
        break missingId;
      }

      id = R.id.tv_two_days_x;
      TextView tvTwoDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDaysX == null) {
        break missingId;
      }

      id = R.id.tv_two_title;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_two_title_x;
      TextView tvTwoTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitleX == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast and all views are handed over in constructor
      // order. Adding a view to the layout therefore needs a new field, a new lookup in this block
      // and a new argument in the same position here.
      return new ActivityAddWidgetBigBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          flTen, flThirtyOne, flThirtyTwo, flTwentyFour, ivBg, llFive, llFiveX, llFour, llFourX,
          llOne, llOneX, llSix, llSixX, llThree, llThreeX, llTwenty, llTwentyOne, llTwentyThree,
          llTwo, llTwoX, recyclerView, tvFiveDayTips, tvFiveDayTipsX, tvFiveDays, tvFiveDaysX,
          tvFiveTitle, tvFiveTitleX, tvFourDayTips, tvFourDayTipsX, tvFourDays, tvFourDaysX,
          tvFourTitle, tvFourTitleX, tvOneDayTips, tvOneDayTipsX, tvOneDays, tvOneDaysX, tvOneTitle,
          tvOneTitleX, tvSave, tvSixDayTips, tvSixDayTipsX, tvSixDays, tvSixDaysX, tvSixTitle,
          tvSixTitleX, tvTenAimTime, tvTenDayTips, tvTenDays, tvTenTitle, tvThreeDayTips,
          tvThreeDayTipsX, tvThreeDays, tvThreeDaysX, tvThreeTitle, tvThreeTitleX, tvTitle,
          tvTitleTips, tvTitleX, tvTwentyAimTime, tvTwentyDayTips, tvTwentyDays,
          tvTwentyFourAimTime, tvTwentyFourDayTips, tvTwentyFourDays, tvTwentyFourTitle,
          tvTwentyOneAimTime, tvTwentyOneDayTips, tvTwentyOneDays, tvTwentyOneTitle,
          tvTwentyThreeAimTime, tvTwentyThreeDayTips, tvTwentyThreeDays, tvTwentyThreeTitle,
          tvTwentyTitle, tvTwoDayTips, tvTwoDayTipsX, tvTwoDays, tvTwoDaysX, tvTwoTitle,
          tvTwoTitleX);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time, as soon as a view is missing from the inflated tree,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
