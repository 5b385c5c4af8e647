/*
 * Exposes the settings layout's views as typed final fields and has no binding variables. The
 * concrete subclass supplies the views through the protected constructor. The static inflate
 * overloads route to ViewDataBinding.inflateInternal with R.layout.activity_setting, and bind
 * turns an already inflated root into this type. The overloads that take no component use
 * DataBindingUtil's default, which is null when the app has set none.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for R.layout.activity_setting, the settings screen (SettingActivitiy). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final RelativeLayout reAlarm;

  @NonNull
  public final RelativeLayout reFeedback;

  @NonNull
  public final RelativeLayout reHelp;

  @NonNull
  public final RelativeLayout rlSuoping;

  @NonNull
  public final RelativeLayout rlZhuomian;

  @NonNull
  public final Switch switchAutoDate;

  @NonNull
  public final Switch switchSuoping;

  @NonNull
  public final TextView tvGomark;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order is alphabetical by field name, and the subclass passes its casts in that
   * order. The subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, LinearLayout liAll, RelativeLayout reAlarm, RelativeLayout reFeedback, RelativeLayout reHelp, RelativeLayout rlSuoping, RelativeLayout rlZhuomian, Switch switchAutoDate, Switch switchSuoping, TextView tvGomark, TextView tvLoginOut, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.liAll = liAll;
    this.reAlarm = reAlarm;
    this.reFeedback = reFeedback;
    this.reHelp = reHelp;
    this.rlSuoping = rlSuoping;
    this.rlZhuomian = rlZhuomian;
    this.switchAutoDate = switchAutoDate;
    this.switchSuoping = switchSuoping;
    this.tvGomark = tvGomark;
    this.tvLoginOut = tvLoginOut;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal applies the given parent and attach choice and returns the binding created
    // for the root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller places the returned root, for example with
    // setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, and otherwise creates one
    // for this layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
