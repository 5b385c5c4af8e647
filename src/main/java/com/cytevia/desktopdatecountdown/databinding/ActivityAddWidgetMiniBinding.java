/*
 * Binds the activity_add_widget_mini layout. bind resolves each required child by id into a typed
 * field, wraps common_title in a CommonTitleBinding, and throws a NullPointerException naming the
 * first id it cannot find. Both inflate overloads build the tree detached and finish through bind,
 * so every returned instance has all fields non-null.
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

public final class ActivityAddWidgetMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final ImageView ivBg;

  /**
   * The RecyclerView is only located here, and bind configures nothing on it. Its adapter and
   * layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTenDays;

  @NonNull
  public final TextView tvTenTitle;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Private, so instances come only from bind. Arguments are stored as given, in the order bind
   * passes them.
   */
  private ActivityAddWidgetMiniBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull FrameLayout flTen, @NonNull ImageView ivBg,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave, @NonNull TextView tvTenDays,
      @NonNull TextView tvTenTitle, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flTen = flTen;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvTenDays = tvTenDays;
    this.tvTenTitle = tvTenTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWidgetMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWidgetMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives its root. It is added to
    // parent by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_widget_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWidgetMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. Checks
    // stop at the first null, in the order common_title, fl_ten, iv_bg, recycler_view, tv_save,
    // tv_ten_days, tv_ten_title, tv_title_tips.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.fl_ten;
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The root is cast to LinearLayoutCompat. A layout whose top element has another type fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityAddWidgetMiniBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          flTen, ivBg, recyclerView, tvSave, tvTenDays, tvTenTitle, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
