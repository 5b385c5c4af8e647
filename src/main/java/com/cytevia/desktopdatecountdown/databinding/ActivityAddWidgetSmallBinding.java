/*
 * Gives typed access to the views of the activity_add_widget_small layout, so callers do not do
 * their own id lookups. A caller can inflate the layout through either inflate overload, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up the 30
 * required children by id in a fixed order and wraps the common_title child in its own
 * CommonTitleBinding. Only when every child is present does it call the private constructor, which
 * stores each reference in a final field. The first absent id stops the lookups and becomes the
 * message of a NullPointerException, so a returned binding never holds a null view.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ActivityAddWidgetSmallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. getRoot narrows the
   * ViewBinding return type to LinearLayoutCompat, so callers can use the root without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding rather than a View: bind finds the common_title child and passes it to
   * CommonTitleBinding.bind, so the title's own views are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final FrameLayout flTen;

  /**
   * Declared as LinearLayout, unlike flTen which is a FrameLayout, so the layout's view with id
   * fl_twenty_four must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout flTwentyFour;

  @NonNull
  public final ImageView ivBg;

  /**
   * llTwenty, llTwentyOne and llTwentyThree are typed LinearLayoutCompat, so bind casts the found
   * views to that class. If a view with one of those ids is another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llTwenty;

  @NonNull
  public final LinearLayoutCompat llTwentyOne;

  @NonNull
  public final LinearLayoutCompat llTwentyThree;

  /**
   * This class only stores the RecyclerView, so the caller has to set any adapter or layout
   * manager after binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTenAimTime;

  @NonNull
  public final TextView tvTenDayTips;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenTitle;

  @NonNull
  public final TextView tvTitleTips;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Parameters follow the field order and are stored unchanged.
   */
  private ActivityAddWidgetSmallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull FrameLayout flTen,
      @NonNull LinearLayout flTwentyFour, @NonNull ImageView ivBg,
      @NonNull LinearLayoutCompat llTwenty, @NonNull LinearLayoutCompat llTwentyOne,
      @NonNull LinearLayoutCompat llTwentyThree, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSave, @NonNull TextView tvTenAimTime, @NonNull TextView tvTenDayTips,
      @NonNull TextView tvTenDays, @NonNull TextView tvTenTitle, @NonNull TextView tvTitleTips,
      @NonNull TextView tvTwentyAimTime, @NonNull TextView tvTwentyDayTips,
      @NonNull TextView tvTwentyDays, @NonNull TextView tvTwentyFourAimTime,
      @NonNull TextView tvTwentyFourDayTips, @NonNull TextView tvTwentyFourDays,
      @NonNull TextView tvTwentyFourTitle, @NonNull TextView tvTwentyOneAimTime,
      @NonNull TextView tvTwentyOneDayTips, @NonNull TextView tvTwentyOneDays,
      @NonNull TextView tvTwentyOneTitle, @NonNull TextView tvTwentyThreeAimTime,
      @NonNull TextView tvTwentyThreeDayTips, @NonNull TextView tvTwentyThreeDays,
      @NonNull TextView tvTwentyThreeTitle, @NonNull TextView tvTwentyTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flTen = flTen;
    this.flTwentyFour = flTwentyFour;
    this.ivBg = ivBg;
    this.llTwenty = llTwenty;
    this.llTwentyOne = llTwentyOne;
    this.llTwentyThree = llTwentyThree;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvTenAimTime = tvTenAimTime;
    this.tvTenDayTips = tvTenDayTips;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
    this.tvTitleTips = tvTitleTips;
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
  }

  /**
   * Returns the same root view that was passed to bind; on the inflate path that is the view
   * inflated from activity_add_widget_small.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and is not
   * attached anywhere until the caller places it.
   */
  @NonNull
  public static ActivityAddWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, because parent.addView is called
   * on it. The root is added before bind runs, so a missing view id throws only after the root may
   * already be attached to parent.
   */
  @NonNull
  public static ActivityAddWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root instead of parent.
    // Passing parent still lets LayoutInflater build layout parameters for the root, and attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_add_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a LinearLayoutCompat because of the cast at the end. Example: if only
   * tv_save is absent, the lookups stop right after recycler_view succeeds, tv_save's resource
   * name goes into the exception, and the views after it are never searched.
   */
  @NonNull
  public static ActivityAddWidgetSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives every failed check one shared error path. Each check assigns id
    // before its lookup, so on break the variable id names the view that was not found.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title view is found, before the remaining
      // lookups. If a later view is missing, this binding is simply dropped when the exception is
      // thrown.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.fl_ten;
      // findChildViewById is generic, so this assignment carries an implicit cast to FrameLayout.
      // A view with this id but of another class fails here with ClassCastException, before the
      // null check is reached.
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.fl_twenty_four;
      LinearLayout flTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (flTwentyFour == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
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

      id = R.id.tv_twenty_title;
      TextView tvTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTitle == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The arguments must stay in constructor
      // parameter order, because many of them share the TextView type and a swap would still
      // compile.
      return new ActivityAddWidgetSmallBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          flTen, flTwentyFour, ivBg, llTwenty, llTwentyOne, llTwentyThree, recyclerView, tvSave,
          tvTenAimTime, tvTenDayTips, tvTenDays, tvTenTitle, tvTitleTips, tvTwentyAimTime,
          tvTwentyDayTips, tvTwentyDays, tvTwentyFourAimTime, tvTwentyFourDayTips, tvTwentyFourDays,
          tvTwentyFourTitle, tvTwentyOneAimTime, tvTwentyOneDayTips, tvTwentyOneDays,
          tvTwentyOneTitle, tvTwentyThreeAimTime, tvTwentyThreeDayTips, tvTwentyThreeDays,
          tvTwentyThreeTitle, tvTwentyTitle);
    }
    // Turns the int id back into its full resource name for the message. This line is reached only
    // through break, so id always holds one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, so a layout that lacks a view is caught here
    // rather than later, when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
