/*
 * Gives typed access to the desktop-widget help layout. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates the concrete binding and sets the three final
 * fields through the protected constructor. The three-argument inflate and the one-argument bind
 * use the default component, while the deprecated overloads take one explicitly.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for R.layout.activity_desktop_widget, the desktop-widget help screen (activity.DesktopWidgetActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityDesktopWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  /**
   * Layout root, which the implementation reads from binding slot 0.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final TextView tvHelp;

  /**
   * frame and tvHelp are passed by position, so a subclass must keep this order. The
   * implementation passes 0 for _localFieldCount because nothing is observed.
   */
  protected ActivityDesktopWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, LinearLayout liAll, TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.liAll = liAll;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. In either case, a non-null root supplies
    // the layout params.
    return ViewDataBinding.<ActivityDesktopWidgetBinding>inflateInternal(inflater, R.layout.activity_desktop_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is never attached.
    return ViewDataBinding.<ActivityDesktopWidgetBinding>inflateInternal(inflater, R.layout.activity_desktop_widget, null, false, component);
  }

  public static ActivityDesktopWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDesktopWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDesktopWidgetBinding)bind(component, view, R.layout.activity_desktop_widget);
  }
}
