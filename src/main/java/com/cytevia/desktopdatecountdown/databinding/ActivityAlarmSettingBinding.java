/*
 * Gives typed access to the alarm-setting layout's views. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates the concrete binding for that layout and fills
 * the six final fields through the protected constructor. The fields are set once and never
 * reassigned, so a holder can keep them for the binding's whole life.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;

import com.suke.widget.SwitchButton;

/**
 * Binding for R.layout.activity_alarm_setting, the daily remind time and switch screen (AlarmSettingActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityAlarmSettingBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  /**
   * Root of the layout. The implementation takes it from binding slot 0 rather than from an id
   * entry.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final RelativeLayout reTime;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOne;

  /**
   * Subclasses must pass views in exactly this order. tvTime and tvTimeOne are both TextViews, so
   * swapping them still compiles but binds the wrong views. _localFieldCount is the number of
   * observed fields, and the implementation passes 0.
   */
  protected ActivityAlarmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, LinearLayout liAll, RelativeLayout reTime, SwitchButton switchButton, TextView tvTime, TextView tvTimeOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.liAll = liAll;
    this.reTime = reTime;
    this.switchButton = switchButton;
    this.tvTime = tvTime;
    this.tvTimeOne = tvTimeOne;
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects which concrete binding is created. When attachToRoot is false,
    // root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityAlarmSettingBinding>inflateInternal(inflater, R.layout.activity_alarm_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the root's layout attributes have no parent to
    // resolve against.
    return ViewDataBinding.<ActivityAlarmSettingBinding>inflateInternal(inflater, R.layout.activity_alarm_setting, null, false, component);
  }

  public static ActivityAlarmSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout.
    return (ActivityAlarmSettingBinding)bind(component, view, R.layout.activity_alarm_setting);
  }
}
