/*
 * Binds the item_recycle_bin_alpha layout to typed fields: ten child views found by id, and llOut,
 * which is the root itself. bind looks the children up in alphabetical order of id name and throws
 * naming the first one absent. Otherwise it passes the root to the constructor twice, once as the
 * root and once as llOut. The inflate overloads only create the view tree and call bind.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemRecycleBinAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Refers to the same object as rootView, so getRoot() and llOut can be used interchangeably.
   */
  @NonNull
  public final LinearLayoutCompat llOut;

  /**
   * content and right are plain LinearLayout views, unlike the compat root. The casts in bind fail
   * for any view with these ids that is not a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvAimTime;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysTips;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private; besides root and llOut it takes two LinearLayouts and eight TextViews, matched to
   * fields by position only.
   */
  private ItemRecycleBinAlphaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout content, @NonNull LinearLayoutCompat llOut, @NonNull LinearLayout right,
      @NonNull TextView tvAimTime, @NonNull TextView tvDayUnit, @NonNull TextView tvDays,
      @NonNull TextView tvDaysTips, @NonNull TextView tvDelete, @NonNull TextView tvRemindContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.content = content;
    this.llOut = llOut;
    this.right = right;
    this.tvAimTime = tvAimTime;
    this.tvDayUnit = tvDayUnit;
    this.tvDays = tvDays;
    this.tvDaysTips = tvDaysTips;
    this.tvDelete = tvDelete;
    this.tvRemindContent = tvRemindContent;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBinAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so pass a parent whenever attaching.
   */
  @NonNull
  public static ItemRecycleBinAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bin_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBinAlphaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break below leaves it at the missing view's id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root view itself serves as ll_out.
      LinearLayoutCompat llOut = (LinearLayoutCompat) rootView;

      // The cast of rootView above comes after the content lookup. A missing content is therefore
      // reported even when the root is not a LinearLayoutCompat, while any later missing view is
      // reported only after that cast succeeds.
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_aim_time;
      TextView tvAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAimTime == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_tips;
      TextView tvDaysTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTips == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: with tv_title found but tv_top absent, the exception names tv_top.
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all ten children were found.
      return new ItemRecycleBinAlphaBinding(llOut, content, llOut, right, tvAimTime, tvDayUnit,
          tvDays, tvDaysTips, tvDelete, tvRemindContent, tvTitle, tvTop);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
