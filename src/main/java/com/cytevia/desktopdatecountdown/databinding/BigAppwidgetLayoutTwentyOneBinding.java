/*
 * Binds the big_appwidget_layout_twenty_one layout. inflate builds the views and passes the root
 * to bind, which resolves one ImageView, one LinearLayout and four TextViews by id. A binding is
 * returned only if all six are found under the root; otherwise bind throws naming the first
 * missing one. The root has to be a FrameLayout and is exposed both as fl and through getRoot().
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

public final class BigAppwidgetLayoutTwentyOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTwentyOne;

  @NonNull
  public final TextView tvTwentyOneAimTime;

  @NonNull
  public final TextView tvTwentyOneDayTips;

  @NonNull
  public final TextView tvTwentyOneDays;

  @NonNull
  public final TextView tvTwentyOneTitle;

  private BigAppwidgetLayoutTwentyOneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView ivBg, @NonNull LinearLayout llTwentyOne,
      @NonNull TextView tvTwentyOneAimTime, @NonNull TextView tvTwentyOneDayTips,
      @NonNull TextView tvTwentyOneDays, @NonNull TextView tvTwentyOneTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBg = ivBg;
    this.llTwentyOne = llTwentyOne;
    this.tvTwentyOneAimTime = tvTwentyOneAimTime;
    this.tvTwentyOneDayTips = tvTwentyOneDayTips;
    this.tvTwentyOneDays = tvTwentyOneDays;
    this.tvTwentyOneTitle = tvTwentyOneTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static BigAppwidgetLayoutTwentyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only shapes layout params here. The attach
    // is done by addView just after, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.big_appwidget_layout_twenty_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A non-FrameLayout root throws ClassCastException here, before any id is checked.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only if iv_bg was found. Order matters for the error: with both ll_twenty_one and
      // tv_twenty_one_title absent, the message names ll_twenty_one.
      id = R.id.ll_twenty_one;
      LinearLayout llTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyOne == null) {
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

      // fl and rootView are both the same root object, cast to FrameLayout.
      return new BigAppwidgetLayoutTwentyOneBinding((FrameLayout) rootView, fl, ivBg,
          llTwentyOne, tvTwentyOneAimTime, tvTwentyOneDayTips, tvTwentyOneDays, tvTwentyOneTitle);
    }
    // Gives the full resource name, in the form
    // "com.cytevia.desktopdatecountdown:id/ll_twenty_one".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
