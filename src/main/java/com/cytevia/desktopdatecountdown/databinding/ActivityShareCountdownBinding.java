/*
 * Gives typed access to the views of the activity_share_countdown layout: a RecyclerView, a
 * WHImageView, text views, and three FrameLayout groups (ten, twenty, twenty-two), each with
 * matching title, days, time and watermark views. Both inflate overloads feed the inflated root
 * into bind. bind makes 42 id lookups in alphabetical order of id name, and then builds the
 * binding. The root is exposed twice, through getRoot and through llOut. Any absent child stops
 * binding with an exception naming the first id that failed, so the layout file and this lookup
 * list must change together.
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
import com.cytevia.desktopdatecountdown.view.WHImageView;

public final class ActivityShareCountdownBinding implements ViewBinding {
  /**
   * Taken from the view handed to bind by a cast, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fl;

  /**
   * Typed as WHImageView, so the view under iv_bg must be that class or a subclass. A plain
   * ImageView there makes bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final WHImageView ivBg;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayoutCompat llCustom;

  @NonNull
  public final LinearLayoutCompat llEdit;

  /**
   * Not found by id: bind sets it to the root view itself. llOut and getRoot() therefore return
   * the same object, and changes made through either affect the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat llOut;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Typed FrameLayout, unlike the LinearLayoutCompat fields with the same prefix; the field type
   * must match the layout element, whatever the name suggests.
   */
  @NonNull
  public final FrameLayout llStyleTen;

  @NonNull
  public final FrameLayout llStyleTwenty;

  @NonNull
  public final FrameLayout llStyleTwentyTwo;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final LinearLayoutCompat llTenCenter;

  @NonNull
  public final LinearLayoutCompat llTenShareWatermark;

  @NonNull
  public final LinearLayoutCompat llTwentyCenter;

  @NonNull
  public final LinearLayoutCompat llTwentyShareWatermark;

  @NonNull
  public final LinearLayoutCompat llTwentyTwoDay;

  @NonNull
  public final LinearLayoutCompat llTwentyTwoShareWatermark;

  /**
   * The binding only finds this list. It sets no adapter or layout manager, so the caller must
   * supply both before anything is shown.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDayAim;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStyleOne;

  @NonNull
  public final TextView tvStyleThree;

  @NonNull
  public final TextView tvStyleTwo;

  @NonNull
  public final TextView tvTenDayTips;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenMonth;

  @NonNull
  public final TextView tvTenTime;

  @NonNull
  public final TextView tvTenTitle;

  @NonNull
  public final TextView tvTenWeek;

  @NonNull
  public final TextView tvTwentyDayTips;

  @NonNull
  public final TextView tvTwentyDays;

  @NonNull
  public final TextView tvTwentyTime;

  @NonNull
  public final TextView tvTwentyTitle;

  @NonNull
  public final TextView tvTwentyTwoDayTips;

  @NonNull
  public final TextView tvTwentyTwoDays;

  @NonNull
  public final TextView tvTwentyTwoTime;

  @NonNull
  public final TextView tvTwentyTwoTitle;

  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Private, so instances come only from bind. The 44 arguments are positional and many share a
   * type, so two swapped TextViews would compile silently and bind each field to the wrong view.
   */
  private ActivityShareCountdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fl, @NonNull WHImageView ivBg, @NonNull ImageView ivCommonBack,
      @NonNull ImageView ivRight, @NonNull LinearLayoutCompat llCustom,
      @NonNull LinearLayoutCompat llEdit, @NonNull LinearLayoutCompat llOut,
      @NonNull LinearLayoutCompat llShare, @NonNull FrameLayout llStyleTen,
      @NonNull FrameLayout llStyleTwenty, @NonNull FrameLayout llStyleTwentyTwo,
      @NonNull LinearLayoutCompat llSwitch, @NonNull LinearLayoutCompat llTenCenter,
      @NonNull LinearLayoutCompat llTenShareWatermark, @NonNull LinearLayoutCompat llTwentyCenter,
      @NonNull LinearLayoutCompat llTwentyShareWatermark,
      @NonNull LinearLayoutCompat llTwentyTwoDay,
      @NonNull LinearLayoutCompat llTwentyTwoShareWatermark, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCommonTitle, @NonNull TextView tvCustom, @NonNull TextView tvDayAim,
      @NonNull TextView tvRight, @NonNull TextView tvSave, @NonNull TextView tvStyleOne,
      @NonNull TextView tvStyleThree, @NonNull TextView tvStyleTwo, @NonNull TextView tvTenDayTips,
      @NonNull TextView tvTenDays, @NonNull TextView tvTenMonth, @NonNull TextView tvTenTime,
      @NonNull TextView tvTenTitle, @NonNull TextView tvTenWeek, @NonNull TextView tvTwentyDayTips,
      @NonNull TextView tvTwentyDays, @NonNull TextView tvTwentyTime,
      @NonNull TextView tvTwentyTitle, @NonNull TextView tvTwentyTwoDayTips,
      @NonNull TextView tvTwentyTwoDays, @NonNull TextView tvTwentyTwoTime,
      @NonNull TextView tvTwentyTwoTitle, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBg = ivBg;
    this.ivCommonBack = ivCommonBack;
    this.ivRight = ivRight;
    this.llCustom = llCustom;
    this.llEdit = llEdit;
    this.llOut = llOut;
    this.llShare = llShare;
    this.llStyleTen = llStyleTen;
    this.llStyleTwenty = llStyleTwenty;
    this.llStyleTwentyTwo = llStyleTwentyTwo;
    this.llSwitch = llSwitch;
    this.llTenCenter = llTenCenter;
    this.llTenShareWatermark = llTenShareWatermark;
    this.llTwentyCenter = llTwentyCenter;
    this.llTwentyShareWatermark = llTwentyShareWatermark;
    this.llTwentyTwoDay = llTwentyTwoDay;
    this.llTwentyTwoShareWatermark = llTwentyTwoShareWatermark;
    this.recyclerView = recyclerView;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCustom = tvCustom;
    this.tvDayAim = tvDayAim;
    this.tvRight = tvRight;
    this.tvSave = tvSave;
    this.tvStyleOne = tvStyleOne;
    this.tvStyleThree = tvStyleThree;
    this.tvStyleTwo = tvStyleTwo;
    this.tvTenDayTips = tvTenDayTips;
    this.tvTenDays = tvTenDays;
    this.tvTenMonth = tvTenMonth;
    this.tvTenTime = tvTenTime;
    this.tvTenTitle = tvTenTitle;
    this.tvTenWeek = tvTenWeek;
    this.tvTwentyDayTips = tvTwentyDayTips;
    this.tvTwentyDays = tvTwentyDays;
    this.tvTwentyTime = tvTwentyTime;
    this.tvTwentyTitle = tvTwentyTitle;
    this.tvTwentyTwoDayTips = tvTwentyTwoDayTips;
    this.tvTwentyTwoDays = tvTwentyTwoDays;
    this.tvTwentyTwoTime = tvTwentyTwoTime;
    this.tvTwentyTwoTitle = tvTwentyTwoTitle;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object bind was given, now typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ActivityShareCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root produce no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from the parent
    // while still returning the layout root, which bind requires; attachment happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_share_countdown, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCountdownBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs. When a check breaks out of the labeled block,
    // the error path after the block reads this value to name the missing view.
    int id;
    missingId: {
      id = R.id.fl;
      // The generic return is cast to FrameLayout on assignment, so a differently typed view under
      // this id fails with ClassCastException.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      WHImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_common_back;
      ImageView ivCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayoutCompat llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // No lookup and no null check: the root is known to exist, and the cast throws
      // ClassCastException if the root is not a LinearLayoutCompat. id keeps R.id.ll_edit here,
      // which causes no harm because no break can happen at this step.
      LinearLayoutCompat llOut = (LinearLayoutCompat) rootView;

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The three style containers are looked up separately, and each must exist even if only one
      // is meant to be visible at a time.
      id = R.id.ll_style_ten;
      FrameLayout llStyleTen = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTen == null) {
        break missingId;
      }

      id = R.id.ll_style_twenty;
      FrameLayout llStyleTwenty = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTwenty == null) {
        break missingId;
      }

      id = R.id.ll_style_twenty_two;
      FrameLayout llStyleTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTwentyTwo == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_ten_center;
      LinearLayoutCompat llTenCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTenCenter == null) {
        break missingId;
      }

      id = R.id.ll_ten_share_watermark;
      LinearLayoutCompat llTenShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llTenShareWatermark == null) {
        break missingId;
      }

      id = R.id.ll_twenty_center;
      LinearLayoutCompat llTwentyCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyCenter == null) {
        break missingId;
      }

      id = R.id.ll_twenty_share_watermark;
      LinearLayoutCompat llTwentyShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyShareWatermark == null) {
        break missingId;
      }

      id = R.id.ll_twenty_two_day;
      LinearLayoutCompat llTwentyTwoDay = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyTwoDay == null) {
        break missingId;
      }

      id = R.id.ll_twenty_two_share_watermark;
      LinearLayoutCompat llTwentyTwoShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyTwoShareWatermark == null) {
        break missingId;
      }

      // Any missing view after this point is reported only if every earlier lookup succeeded,
      // since checks stop at the first failure.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_day_aim;
      TextView tvDayAim = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAim == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_style_one;
      TextView tvStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_style_three;
      TextView tvStyleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleThree == null) {
        break missingId;
      }

      id = R.id.tv_style_two;
      TextView tvStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTwo == null) {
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

      id = R.id.tv_ten_month;
      TextView tvTenMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTenMonth == null) {
        break missingId;
      }

      id = R.id.tv_ten_time;
      TextView tvTenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTime == null) {
        break missingId;
      }

      id = R.id.tv_ten_title;
      TextView tvTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTitle == null) {
        break missingId;
      }

      id = R.id.tv_ten_week;
      TextView tvTenWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTenWeek == null) {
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

      id = R.id.tv_twenty_time;
      TextView tvTwentyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_title;
      TextView tvTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTitle == null) {
        break missingId;
      }

      id = R.id.tv_twenty_two_day_tips;
      TextView tvTwentyTwoDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTwoDayTips == null) {
        break missingId;
      }

      id = R.id.tv_twenty_two_days;
      TextView tvTwentyTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTwoDays == null) {
        break missingId;
      }

      id = R.id.tv_twenty_two_time;
      TextView tvTwentyTwoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTwoTime == null) {
        break missingId;
      }

      id = R.id.tv_twenty_two_title;
      TextView tvTwentyTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTwoTitle == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // Last of the 42 lookups. Passing this check means every required child was found.
      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and llOut holds the same object, so the
      // constructor receives one view in two slots.
      return new ActivityShareCountdownBinding((LinearLayoutCompat) rootView, fl, ivBg,
          ivCommonBack, ivRight, llCustom, llEdit, llOut, llShare, llStyleTen, llStyleTwenty,
          llStyleTwentyTwo, llSwitch, llTenCenter, llTenShareWatermark, llTwentyCenter,
          llTwentyShareWatermark, llTwentyTwoDay, llTwentyTwoShareWatermark, recyclerView,
          tvCommonTitle, tvCustom, tvDayAim, tvRight, tvSave, tvStyleOne, tvStyleThree, tvStyleTwo,
          tvTenDayTips, tvTenDays, tvTenMonth, tvTenTime, tvTenTitle, tvTenWeek, tvTwentyDayTips,
          tvTwentyDays, tvTwentyTime, tvTwentyTitle, tvTwentyTwoDayTips, tvTwentyTwoDays,
          tvTwentyTwoTime, tvTwentyTwoTitle, viewLeft, viewRight);
    }
    // For example, if every view up to tv_save exists but tv_style_one is missing, id equals
    // R.id.tv_style_one at the break, and the message ends with
    // com.cytevia.desktopdatecountdown:id/tv_style_one. Later ids are never checked, so a second
    // missing view surfaces only once this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null was dereferenced; code that handles a
    // failed bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
