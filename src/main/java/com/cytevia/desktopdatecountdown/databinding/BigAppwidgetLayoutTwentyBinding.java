/*
 * Binds the big_appwidget_layout_twenty layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws. The root must be a FrameLayout, and fl and getRoot() both refer
 * to that one root object.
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

public final class BigAppwidgetLayoutTwentyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTwenty;

  @NonNull
  public final TextView tvTwentyAimTime;

  @NonNull
  public final TextView tvTwentyDayTips;

  @NonNull
  public final TextView tvTwentyDays;

  @NonNull
  public final TextView tvTwentyTitle;

  private BigAppwidgetLayoutTwentyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivBg, @NonNull LinearLayout llTwenty, @NonNull TextView tvTwentyAimTime,
      @NonNull TextView tvTwentyDayTips, @NonNull TextView tvTwentyDays,
      @NonNull TextView tvTwentyTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBg = ivBg;
    this.llTwenty = llTwenty;
    this.tvTwentyAimTime = tvTwentyAimTime;
    this.tvTwentyDayTips = tvTwentyDayTips;
    this.tvTwentyDays = tvTwentyDays;
    this.tvTwentyTitle = tvTwentyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BigAppwidgetLayoutTwentyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater uses parent only for
    // layout params and the attach happens below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.big_appwidget_layout_twenty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing-view check.
      FrameLayout fl = (FrameLayout) rootView;

      // Lookups run in field order and stop at the first miss. For example, if ll_twenty is
      // absent, id is left at R.id.ll_twenty and the iv_bg result already found is dropped.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_twenty;
      LinearLayout llTwenty = ViewBindings.findChildViewById(rootView, id);
      if (llTwenty == null) {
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

      id = R.id.tv_twenty_title;
      TextView tvTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyTitle == null) {
        break missingId;
      }

      return new BigAppwidgetLayoutTwentyBinding((FrameLayout) rootView, fl, ivBg, llTwenty,
          tvTwentyAimTime, tvTwentyDayTips, tvTwentyDays, tvTwentyTitle);
    }
    // Gives the full resource name, in the form
    // "com.cytevia.desktopdatecountdown:id/tv_twenty_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown exception rather than a null return, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
