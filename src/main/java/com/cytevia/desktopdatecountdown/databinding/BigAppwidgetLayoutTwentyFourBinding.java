/*
 * Binds the big_appwidget_layout_twenty_four layout. inflate creates the view tree from that
 * layout, and bind then resolves the background image, the linear container and four text views
 * beneath the root. A binding is returned only when every one of them exists; otherwise it throws
 * with the first missing id. The FrameLayout root is stored twice, as fl and as the private
 * rootView behind getRoot(), and both hold the same object.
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

public final class BigAppwidgetLayoutTwentyFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTwentyFour;

  @NonNull
  public final TextView tvTwentyFourAimTime;

  @NonNull
  public final TextView tvTwentyFourDayTips;

  @NonNull
  public final TextView tvTwentyFourDays;

  @NonNull
  public final TextView tvTwentyFourTitle;

  private BigAppwidgetLayoutTwentyFourBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView ivBg, @NonNull LinearLayout llTwentyFour,
      @NonNull TextView tvTwentyFourAimTime, @NonNull TextView tvTwentyFourDayTips,
      @NonNull TextView tvTwentyFourDays, @NonNull TextView tvTwentyFourTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBg = ivBg;
    this.llTwentyFour = llTwentyFour;
    this.tvTwentyFourAimTime = tvTwentyFourAimTime;
    this.tvTwentyFourDayTips = tvTwentyFourDayTips;
    this.tvTwentyFourDays = tvTwentyFourDays;
    this.tvTwentyFourTitle = tvTwentyFourTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the result is detached and has no container layout
   * params.
   */
  @NonNull
  public static BigAppwidgetLayoutTwentyFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching the view
    // itself. When attachToParent is true, the addView below does the attach, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.big_appwidget_layout_twenty_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAppwidgetLayoutTwentyFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type throws ClassCastException before the
      // child lookups start.
      FrameLayout fl = (FrameLayout) rootView;

      // Each step sets id before searching beneath rootView, so a break always carries the id that
      // failed. If tv_twenty_four_day_tips is missing, the later text views are never looked up.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_twenty_four;
      LinearLayout llTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyFour == null) {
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

      // rootView appears twice because fl and rootView name the same FrameLayout.
      return new BigAppwidgetLayoutTwentyFourBinding((FrameLayout) rootView, fl, ivBg, llTwentyFour,
          tvTwentyFourAimTime, tvTwentyFourDayTips, tvTwentyFourDays, tvTwentyFourTitle);
    }
    // Gives the full resource name, in the form
    // "com.cytevia.desktopdatecountdown:id/tv_twenty_four_days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
