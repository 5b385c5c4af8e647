/*
 * Wraps one inflated item_recycle_bin layout and holds typed references to its root and ten child
 * views, so callers reach them as fields instead of repeating lookups. Both inflate methods end in
 * bind, and callers holding an already inflated view can call bind directly. bind resolves the
 * children by id in a fixed order and builds the object only once every one is present; otherwise
 * it throws and names the first id it could not find.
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

import com.lihang.ShadowLayout;
import com.cytevia.desktopdatecountdown.R;

public final class ItemRecycleBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout content;

  @NonNull
  public final LinearLayoutCompat llOut;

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
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemRecycleBinBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShadowLayout content,
      @NonNull LinearLayoutCompat llOut, @NonNull LinearLayout right, @NonNull TextView tvAimTime,
      @NonNull TextView tvDayUnit, @NonNull TextView tvDays, @NonNull TextView tvDaysTips,
      @NonNull TextView tvDelete, @NonNull TextView tvRemindContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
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
  public static ItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_recycle_bin, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent makes this call throw NullPointerException, so
      // callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBinBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      ShadowLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this throws ClassCastException before any later
      // lookup runs.
      LinearLayoutCompat llOut = (LinearLayoutCompat) rootView;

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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemRecycleBinBinding((LinearLayoutCompat) rootView, content, llOut, right,
          tvAimTime, tvDayUnit, tvDays, tvDaysTips, tvDelete, tvRemindContent, tvTitle, tvTop);
    }
    // id still holds the lookup that failed. For example, if tv_days and tv_title are both absent,
    // the block exits at tv_days and only that name appears in the message. getResourceName turns
    // the integer id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
