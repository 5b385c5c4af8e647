/*
 * Binds the twenty-eight child views of the item_my_widget_small layout, plus its
 * LinearLayoutCompat root, to typed non-null fields. Both inflate overloads inflate that layout
 * and hand the root to bind. bind finds each child by id under the root and stops at the first one
 * absent, throwing with that id's resource name; otherwise it builds the binding through the
 * private constructor. The result holds only final references, so it keeps no state beyond the
 * view tree it points into.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemMyWidgetSmallBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * flTen and flTwentyFour are the two FrameLayout children bound here; the other containers in
   * this binding are the three LinearLayoutCompat fields.
   */
  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final FrameLayout flTwentyFour;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llTwenty, llTwentyOne and llTwentyThree are looked up by their own ids, separately from the
   * text views that share their name part.
   */
  @NonNull
  public final LinearLayoutCompat llTwenty;

  @NonNull
  public final LinearLayoutCompat llTwentyOne;

  @NonNull
  public final LinearLayoutCompat llTwentyThree;

  /**
   * tvAddToDesk and tvAddToDeskX are distinct views with distinct ids; both must exist or bind
   * throws.
   */
  @NonNull
  public final TextView tvAddToDesk;

  @NonNull
  public final TextView tvAddToDeskX;

  /**
   * From here the text views come in sets of four per name part: aim time, day tips, days and
   * title. There are sets for Ten, Twenty, TwentyOne, TwentyThree and TwentyFour, giving twenty
   * text views.
   */
  @NonNull
  public final TextView tvTenAimTime;

  @NonNull
  public final TextView tvTenDayTips;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenTitle;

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

  /**
   * tvTwentyTitle sits last because the fields follow the alphabetical order of their names, not a
   * grouping by name part.
   */
  @NonNull
  public final TextView tvTwentyTitle;

  /**
   * Takes the root plus all twenty-eight child views in alphabetical order of field name. bind
   * must pass them in exactly this order, since most share the type TextView and a swapped pair
   * would still compile.
   */
  private ItemMyWidgetSmallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flTen, @NonNull FrameLayout flTwentyFour, @NonNull ImageView ivDelete,
      @NonNull LinearLayoutCompat llTwenty, @NonNull LinearLayoutCompat llTwentyOne,
      @NonNull LinearLayoutCompat llTwentyThree, @NonNull TextView tvAddToDesk,
      @NonNull TextView tvAddToDeskX, @NonNull TextView tvTenAimTime,
      @NonNull TextView tvTenDayTips, @NonNull TextView tvTenDays, @NonNull TextView tvTenTitle,
      @NonNull TextView tvTwentyAimTime, @NonNull TextView tvTwentyDayTips,
      @NonNull TextView tvTwentyDays, @NonNull TextView tvTwentyFourAimTime,
      @NonNull TextView tvTwentyFourDayTips, @NonNull TextView tvTwentyFourDays,
      @NonNull TextView tvTwentyFourTitle, @NonNull TextView tvTwentyOneAimTime,
      @NonNull TextView tvTwentyOneDayTips, @NonNull TextView tvTwentyOneDays,
      @NonNull TextView tvTwentyOneTitle, @NonNull TextView tvTwentyThreeAimTime,
      @NonNull TextView tvTwentyThreeDayTips, @NonNull TextView tvTwentyThreeDays,
      @NonNull TextView tvTwentyThreeTitle, @NonNull TextView tvTwentyTitle) {
    this.rootView = rootView;
    this.flTen = flTen;
    this.flTwentyFour = flTwentyFour;
    this.ivDelete = ivDelete;
    this.llTwenty = llTwenty;
    this.llTwentyOne = llTwentyOne;
    this.llTwentyThree = llTwentyThree;
    this.tvAddToDesk = tvAddToDesk;
    this.tvAddToDeskX = tvAddToDeskX;
    this.tvTenAimTime = tvTenAimTime;
    this.tvTenDayTips = tvTenDayTips;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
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
   * Returns the root typed as LinearLayoutCompat, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ItemMyWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ItemMyWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while leaving the add to the following step.
    View root = inflater.inflate(R.layout.item_my_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWidgetSmallBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-eight lookups run in alphabetical order of id name. id is set before each one, so a
    // break leaves it holding the id of the first view not found.
    missingId: {
      id = R.id.fl_ten;
      // findChildViewById is generic, so the assignment to FrameLayout casts the result; a view
      // with this id but another type throws ClassCastException here instead of breaking out.
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.fl_twenty_four;
      FrameLayout flTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (flTwentyFour == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The three LinearLayoutCompat containers are checked next; if llTwenty is absent, the
      // remaining lookups are skipped and the exception names ll_twenty.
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

      // Both add-to-desk text views are required; a layout holding only tv_add_to_desk fails at
      // tv_add_to_desk_x.
      id = R.id.tv_add_to_desk;
      TextView tvAddToDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToDesk == null) {
        break missingId;
      }

      id = R.id.tv_add_to_desk_x;
      TextView tvAddToDeskX = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToDeskX == null) {
        break missingId;
      }

      // The Ten set is checked in the order aim time, day tips, days, title, and the sets below
      // follow the same pattern.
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

      // The Twenty set lacks its title here, because tv_twenty_title sorts after the TwentyFour,
      // TwentyOne and TwentyThree ids and is checked last.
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

      // Example of the reporting rule: if both tv_twenty_four_aim_time and tv_twenty_one_title are
      // absent, only tv_twenty_four_aim_time is named, because it is reached first.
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

      // Last lookup; getting past this check means all twenty-eight views were found.
      id = R.id.tv_twenty_title;
      TextView tvTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every lookup has succeeded, so a
      // missing child is reported before a wrong root type would be.
      return new ItemMyWidgetSmallBinding((LinearLayoutCompat) rootView, flTen, flTwentyFour,
          ivDelete, llTwenty, llTwentyOne, llTwentyThree, tvAddToDesk, tvAddToDeskX, tvTenAimTime,
          tvTenDayTips, tvTenDays, tvTenTitle, tvTwentyAimTime, tvTwentyDayTips, tvTwentyDays,
          tvTwentyFourAimTime, tvTwentyFourDayTips, tvTwentyFourDays, tvTwentyFourTitle,
          tvTwentyOneAimTime, tvTwentyOneDayTips, tvTwentyOneDays, tvTwentyOneTitle,
          tvTwentyThreeAimTime, tvTwentyThreeDayTips, tvTwentyThreeDays, tvTwentyThreeTitle,
          tvTwentyTitle);
    }
    // getResourceName turns the stored int id back into its resource name for the message. Callers
    // handling a missing view must therefore catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
