/*
 * Declares the data-binding base for activity_help: two view fields, the bindable helpData
 * variable with its abstract setter, and static inflate and bind entry points. The implementing
 * subclass supplies setHelpData. The inflate overloads call ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads attach to an existing view. The versions without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppHelp;

import java.util.ArrayList;

/**
 * Binding for R.layout.activity_help, the help list (HelpActivity); it holds the variable helpData, the list shown. It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @Bindable
  protected ArrayList<AppHelp> mHelpData;

  @NonNull
  public final View frame;

  @NonNull
  public final LinearLayout liAll;

  /**
   * Passes the count of observable local fields to ViewDataBinding and stores the two views once.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, LinearLayout liAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.liAll = liAll;
  }

  /**
   * Implemented by the subclass; the annotation allows a null list.
   */
  public abstract void setHelpData(@Nullable ArrayList<AppHelp> helpData);

  @Nullable
  public ArrayList<AppHelp> getHelpData() {
    // Returns the field itself, not a copy, so callers share the list the binding references.
    return mHelpData;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_help.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
