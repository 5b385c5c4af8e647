/*
 * Gives typed access to the views of the widget_provider_notify layout. The static inflate and
 * bind methods hand off to ViewDataBinding, which creates the concrete subclass. That subclass
 * passes the views it found to the protected constructor, which keeps each in a final field. The
 * layout has no variables, so these fields are all the binding exposes.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.refresh.SwipeToLoadLayout;

/**
 * Binding for R.layout.widget_provider_notify, the widget's reminder chooser (NotifyWidgetProviderActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class WidgetProviderNotifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liBack;

  @NonNull
  public final LinearLayout liTitle;

  @NonNull
  public final RelativeLayout re;

  /**
   * Typed as a plain RecyclerView here, while the two fragment bindings type their swipeTarget as
   * SwipeRecyclerView.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  /**
   * _localFieldCount is the number of observable fields tracked; WidgetProviderNotifyBindingImpl
   * passes 0. The views arrive in alphabetical field order, so the subclass must cast the matching
   * bindings[] slot for each.
   */
  protected WidgetProviderNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout liBack, LinearLayout liTitle, RelativeLayout re, RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liBack = liBack;
    this.liTitle = liTitle;
    this.re = re;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static WidgetProviderNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetProviderNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates widget_provider_notify under root, attaching it only when
    // attachToRoot is true, and returns the new binding.
    return ViewDataBinding.<WidgetProviderNotifyBinding>inflateInternal(inflater, R.layout.widget_provider_notify, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetProviderNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetProviderNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the root that need a parent are not applied.
    return ViewDataBinding.<WidgetProviderNotifyBinding>inflateInternal(inflater, R.layout.widget_provider_notify, null, false, component);
  }

  public static WidgetProviderNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetProviderNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from widget_provider_notify.
    return (WidgetProviderNotifyBinding)bind(component, view, R.layout.widget_provider_notify);
  }
}
