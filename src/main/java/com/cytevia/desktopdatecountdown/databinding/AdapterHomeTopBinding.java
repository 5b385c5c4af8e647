/*
 * Ties the adapter_home_top layout to one AppRemind record: the layout's views are public fields,
 * and the record is the bindable data variable. inflate builds the views from
 * R.layout.adapter_home_top and bind wraps views already inflated from it; both end in a subclass
 * whose constructor receives the located views. The subclass's setData then drives the text
 * updates.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public abstract class AdapterHomeTopBinding extends ViewDataBinding {
  /**
   * Assigned only by the subclass setter; getData returns the last value set there, null included.
   */
  @Bindable
  protected AppRemind mData;

  public final ImageView imgBg;

  public final LinearLayout liDay;

  public final LinearLayout liOne;

  public final TextView tvHadOne;

  public final TextView tvMark;

  public final TextView tvNumberDay;

  /**
   * Views arrive in this parameter order from the subclass. The base class uses _localFieldCount
   * to size its tracking of observable fields.
   */
  protected AdapterHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, LinearLayout liDay, LinearLayout liOne, TextView tvHadOne, TextView tvMark,
      TextView tvNumberDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.liDay = liDay;
    this.liOne = liOne;
    this.tvHadOne = tvHadOne;
    this.tvMark = tvMark;
    this.tvNumberDay = tvNumberDay;
  }

  /**
   * The implementation stores the record and defers the view update to the next binding pass.
   */
  public abstract void setData(AppRemind data);

  public AppRemind getData() {
    return mData;
  }

  /**
   * Falls back to the default binding component when the caller supplies none.
   */
  public static AdapterHomeTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is false the new views are not added to root; root then only supplies
    // layout parameters.
    return (AdapterHomeTopBinding)ViewDataBinding.<AdapterHomeTopBinding>inflateInternal(inflater, R.layout.adapter_home_top, root, attachToRoot, bindingComponent);
  }

  public static AdapterHomeTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeTopBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (AdapterHomeTopBinding)ViewDataBinding.<AdapterHomeTopBinding>inflateInternal(inflater, R.layout.adapter_home_top, null, false, bindingComponent);
  }

  /**
   * The view must belong to R.layout.adapter_home_top, since that layout id picks the binding
   * class built for it.
   */
  public static AdapterHomeTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeTopBinding bind(View view, Object bindingComponent) {
    return (AdapterHomeTopBinding)bind(bindingComponent, view, R.layout.adapter_home_top);
  }
}
