/*
 * Declares the view fields for the data-binding code of activity_edit_date_details, plus the
 * static entry points that produce an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * ViewDataBinding.bind, which attaches to a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * by the protected constructor, which ActivityEditDateDetailsBindingImpl calls with the views it
 * mapped.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for R.layout.activity_edit_date_details, the reminder details screen (EditDateDetailsActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityEditDateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final RelativeLayout liAll;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShared;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as given. Callers must keep this parameter order: five parameters share the
   * TextView type, so a swap would compile but bind the wrong view.
   */
  protected ActivityEditDateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, ImageView imageBg, RelativeLayout liAll, TextView tvBg, TextView tvContent, TextView tvRemark, TextView tvShared, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.imageBg = imageBg;
    this.liAll = liAll;
    this.tvBg = tvBg;
    this.tvContent = tvContent;
    this.tvRemark = tvRemark;
    this.tvShared = tvShared;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditDateDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDateDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityEditDateDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_date_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDateDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ActivityEditDateDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_date_details, null, false, component);
  }

  public static ActivityEditDateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDateDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_edit_date_details, the layout id passed
    // to ViewDataBinding.bind here.
    return (ActivityEditDateDetailsBinding)bind(component, view, R.layout.activity_edit_date_details);
  }
}
