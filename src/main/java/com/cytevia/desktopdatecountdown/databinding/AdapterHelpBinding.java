/*
 * Declares typed access to the help-row layout. The static inflate and bind methods hand off to
 * ViewDataBinding, which builds the concrete subclass and passes the views it found into the
 * protected constructor. Each view is then stored in a final field. The row's AppHelp lives in
 * mData: only the subclass's setData writes it, and getData reads it back.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppHelp;

/**
 * Binding for R.layout.adapter_help, one row of the help list (RecyclerHelpAdapter); it holds one AppHelp variable, data, whose title the row shows. It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class AdapterHelpBinding extends ViewDataBinding {
  @Bindable
  protected AppHelp mData;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * AdapterHelpBindingImpl passes 0. The view arguments come in alphabetical order, not layout
   * order.
   */
  protected AdapterHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout re, View viewOne, View viewThree, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.re = re;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind instead of updating the
   * view at once, so the row text changes only on the next binding pass.
   */
  public abstract void setData(@Nullable AppHelp data);

  @Nullable
  public AppHelp getData() {
    return mData;
  }

  @NonNull
  public static AdapterHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_help under root, attaching it only when attachToRoot is
    // true, and returns the binding created for the new view.
    return ViewDataBinding.<AdapterHelpBinding>inflateInternal(inflater, R.layout.adapter_help, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so any layout_ attributes on the root that need a parent are not
    // applied.
    return ViewDataBinding.<AdapterHelpBinding>inflateInternal(inflater, R.layout.adapter_help, null, false, component);
  }

  public static AdapterHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from adapter_help; the cast depends on the
    // view really coming from that layout.
    return (AdapterHelpBinding)bind(component, view, R.layout.adapter_help);
  }
}
