/*
 * Binds the big_appwidget_layout_twenty_three layout. inflate creates the views and bind resolves
 * the background ImageView, the LinearLayout and four TextViews found beneath the root. If any of
 * these is absent, bind throws with the first missing id; otherwise it returns a binding whose
 * fields all point at real views. The FrameLayout root is held both as fl and as the private
 * rootView behind getRoot(), and both are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class BigAppwidgetLayoutTwentyThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTwentyThree;

  @NonNull
  public final TextView tvTwentyThreeAimTime;

  @NonNull
  public final TextView tvTwentyThreeDayTips;

  @NonNull
  public final TextView tvTwentyThreeDays;

  @NonNull
  public final TextView tvTwentyThreeTitle;

  private BigAppwidgetLayoutTwentyThreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView ivBg, @NonNull LinearLayout llTwentyThree,
      @NonNull TextView tvTwentyThreeAimTime, @NonNull TextView tvTwentyThreeDayTips,
      @NonNull TextView tvTwentyThreeDays, @NonNull TextView tvTwentyThreeTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBg = ivBg;
    this.llTwentyThree = llTwentyThree;
    this.tvTwentyThreeAimTime = tvTwentyThreeAimTime;
    this.tvTwentyThreeDayTips = tvTwentyThreeDayTips;
    this.tvTwentyThreeDays = tvTwentyThreeDays;
    this.tvTwentyThreeTitle = tvTwentyThreeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout params are applied.
   */
  @NonNull
  public static BigAppwidgetLayoutTwentyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent is used only for layout params. The manual addView
    // below makes attaching explicit, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.big_appwidget_layout_twenty_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookups, so a wrong root type fails with ClassCastException
      // rather than with a missing-view message.
      FrameLayout fl = (FrameLayout) rootView;

      // Each lookup assigns id first, so when a child is null the break leaves id naming it. For
      // example, a missing tv_twenty_three_days skips the title lookup, and the message names
      // tv_twenty_three_days.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_twenty_three;
      LinearLayout llTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyThree == null) {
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

      // The same root is passed as both rootView and fl.
      return new BigAppwidgetLayoutTwentyThreeBinding((FrameLayout) rootView, fl, ivBg,
          llTwentyThree, tvTwentyThreeAimTime, tvTwentyThreeDayTips, tvTwentyThreeDays,
          tvTwentyThreeTitle);
    }
    // Gives the full resource name, in the form
    // "com.cytevia.desktopdatecountdown:id/tv_twenty_three_title".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; a layout without any one of these ids always ends
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
