/*
 * Wraps the adapter_notify_widget layout, exposing its container and title view without any
 * bindable variable. inflate builds the views from R.layout.adapter_notify_widget and bind wraps
 * existing ones. Both return a subclass whose constructor receives the two views.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;

public abstract class AdapterNotifyWidgetBinding extends ViewDataBinding {
  public final LinearLayout li;

  public final TextView tvTitle;

  /**
   * li and tvTitle arrive in this order; _localFieldCount sets how many observable fields the base
   * class must watch.
   */
  protected AdapterNotifyWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout li, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.li = li;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component when the caller supplies none.
   */
  public static AdapterNotifyWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotifyWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // views.
    return (AdapterNotifyWidgetBinding)ViewDataBinding.<AdapterNotifyWidgetBinding>inflateInternal(inflater, R.layout.adapter_notify_widget, root, attachToRoot, bindingComponent);
  }

  public static AdapterNotifyWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotifyWidgetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (AdapterNotifyWidgetBinding)ViewDataBinding.<AdapterNotifyWidgetBinding>inflateInternal(inflater, R.layout.adapter_notify_widget, null, false, bindingComponent);
  }

  /**
   * The view must come from R.layout.adapter_notify_widget; that id selects the binding class
   * built.
   */
  public static AdapterNotifyWidgetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotifyWidgetBinding bind(View view, Object bindingComponent) {
    return (AdapterNotifyWidgetBinding)bind(bindingComponent, view, R.layout.adapter_notify_widget);
  }
}
