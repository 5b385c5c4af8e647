/*
 * Ties the adapter_home item layout to one AppRemind record: the layout's views are public final
 * fields, and the record is the bindable data variable. Callers get an instance from inflate,
 * which builds the views from R.layout.adapter_home, or from bind, which wraps views already
 * inflated from that layout. A concrete subclass receives the located views in its constructor and
 * implements setData, which pushes the record's text into those views.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public abstract class AdapterHomeBinding extends ViewDataBinding {
  /**
   * Only the subclass setter assigns this, so getData returns whatever was last passed to setData
   * or setVariable, including null.
   */
  @Bindable
  protected AppRemind mData;

  public final LinearLayout liBg;

  public final RelativeLayout re;

  public final RelativeLayout reOne;

  public final RelativeLayout reTwo;

  public final TextView tvBottom;

  public final TextView tvHadOne;

  public final TextView tvHadTwo;

  public final TextView tvMark;

  public final TextView tvNumberDay;

  public final TextView tvTitle;

  public final TextView tvTitleDetail;

  /**
   * The subclass passes each view in this fixed parameter order; _localFieldCount tells the base
   * class how many observable fields it must watch for changes.
   */
  protected AdapterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liBg, RelativeLayout re, RelativeLayout reOne, RelativeLayout reTwo,
      TextView tvBottom, TextView tvHadOne, TextView tvHadTwo, TextView tvMark,
      TextView tvNumberDay, TextView tvTitle, TextView tvTitleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liBg = liBg;
    this.re = re;
    this.reOne = reOne;
    this.reTwo = reTwo;
    this.tvBottom = tvBottom;
    this.tvHadOne = tvHadOne;
    this.tvHadTwo = tvHadTwo;
    this.tvMark = tvMark;
    this.tvNumberDay = tvNumberDay;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  /**
   * The implementation stores the record and schedules a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setData(AppRemind data);

  public AppRemind getData() {
    return mData;
  }

  /**
   * Uses the default binding component, so callers who never configure one get the same result as
   * the four-argument form.
   */
  public static AdapterHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root is not given the new views and only supplies layout
    // parameters.
    return (AdapterHomeBinding)ViewDataBinding.<AdapterHomeBinding>inflateInternal(inflater, R.layout.adapter_home, root, attachToRoot, bindingComponent);
  }

  public static AdapterHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (AdapterHomeBinding)ViewDataBinding.<AdapterHomeBinding>inflateInternal(inflater, R.layout.adapter_home, null, false, bindingComponent);
  }

  /**
   * The view must come from R.layout.adapter_home, because the layout id passed below selects
   * which binding class the library builds for it.
   */
  public static AdapterHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeBinding bind(View view, Object bindingComponent) {
    return (AdapterHomeBinding)bind(bindingComponent, view, R.layout.adapter_home);
  }
}
