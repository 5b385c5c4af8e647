/*
 * Ties the adapter_my_history item layout to one AppRemind record, exposing a delete view and a
 * title view. inflate creates the views from R.layout.adapter_my_history and bind wraps existing
 * ones; both yield a subclass whose constructor receives the views. Its setData later updates the
 * texts.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public abstract class AdapterMyHistoryBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setter; getData returns its latest value, possibly null.
   */
  @Bindable
  protected AppRemind mData;

  public final TextView tvDelete;

  public final TextView tvTitle;

  /**
   * tvDelete and tvTitle arrive in this order from the subclass. _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected AdapterMyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation records the change and lets a later binding pass update the views.
   */
  public abstract void setData(AppRemind data);

  public AppRemind getData() {
    return mData;
  }

  /**
   * Supplies the default binding component for callers that do not pass one.
   */
  public static AdapterMyHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // If attachToRoot is false, root only provides layout parameters and does not receive the
    // views.
    return (AdapterMyHistoryBinding)ViewDataBinding.<AdapterMyHistoryBinding>inflateInternal(inflater, R.layout.adapter_my_history, root, attachToRoot, bindingComponent);
  }

  public static AdapterMyHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyHistoryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (AdapterMyHistoryBinding)ViewDataBinding.<AdapterMyHistoryBinding>inflateInternal(inflater, R.layout.adapter_my_history, null, false, bindingComponent);
  }

  /**
   * The view must come from R.layout.adapter_my_history; that id selects the binding class built.
   */
  public static AdapterMyHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyHistoryBinding bind(View view, Object bindingComponent) {
    return (AdapterMyHistoryBinding)bind(bindingComponent, view, R.layout.adapter_my_history);
  }
}
