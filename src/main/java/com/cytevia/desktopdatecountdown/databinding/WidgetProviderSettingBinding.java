/*
 * Gives typed access to the views of the widget_provider_setting layout. The static inflate and
 * bind methods hand off to ViewDataBinding, which creates the concrete subclass. That subclass
 * passes the views it found to the protected constructor, which stores each one in a final field.
 * The layout has no variables, so these fields are all the binding exposes.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.ColorSeekBar;

/**
 * Binding for R.layout.widget_provider_setting, the widget style screen (WidgetProviderSettingActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class WidgetProviderSettingBinding extends ViewDataBinding {
  /**
   * The layout's ColorSeekBar, a custom view from this app's library package.
   */
  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final View frame;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  /**
   * liAll is the layout's root view itself, so it is always the same object as getRoot().
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout liOne;

  @NonNull
  public final LinearLayout liTwo;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTager;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields tracked; WidgetProviderSettingBindingImpl
   * passes 0. The arguments follow alphabetical field order, so each must receive the bindings[]
   * slot that matches its id.
   */
  protected WidgetProviderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorSeekBar colorSlider, View frame, ImageView imgOne, ImageView imgTwo, LinearLayout liAll, LinearLayout liOne, LinearLayout liTwo, TextView tvBottom, TextView tvNumber, TextView tvTager, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSlider = colorSlider;
    this.frame = frame;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.liAll = liAll;
    this.liOne = liOne;
    this.liTwo = liTwo;
    this.tvBottom = tvBottom;
    this.tvNumber = tvNumber;
    this.tvTager = tvTager;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WidgetProviderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetProviderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates widget_provider_setting under root, attaching it only when
    // attachToRoot is true, and returns the new binding.
    return ViewDataBinding.<WidgetProviderSettingBinding>inflateInternal(inflater, R.layout.widget_provider_setting, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetProviderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetProviderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the root that need a parent are not applied.
    return ViewDataBinding.<WidgetProviderSettingBinding>inflateInternal(inflater, R.layout.widget_provider_setting, null, false, component);
  }

  public static WidgetProviderSettingBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetProviderSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from widget_provider_setting.
    return (WidgetProviderSettingBinding)bind(component, view, R.layout.widget_provider_setting);
  }
}
