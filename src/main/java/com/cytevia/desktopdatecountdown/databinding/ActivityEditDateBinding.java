/*
 * Holds typed references to the reminder editor's 21 views that have ids. These are two text
 * inputs, two platform Switch toggles, six RelativeLayout rows, a ScrollView, the app's own
 * SwitchButtonView, seven TextViews, a LinearLayout and a plain View. The static inflate and bind
 * methods pass R.layout.activity_edit_date to ViewDataBinding, which builds the concrete binding
 * and fills every field once through the protected constructor.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.SwitchButtonView;

/**
 * Binding for R.layout.activity_edit_date, the reminder editor (EditDateActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityEditDateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final View frame;

  /**
   * This is a platform Switch, as is isWxOpen. switchButton further down is the app's
   * SwitchButtonView instead, so its state is read through that class's API.
   */
  @NonNull
  public final Switch isTop;

  @NonNull
  public final Switch isWxOpen;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final RelativeLayout reAlarmNotify;

  @NonNull
  public final RelativeLayout reEvent;

  @NonNull
  public final RelativeLayout reSelectDate;

  @NonNull
  public final RelativeLayout reSheshuedNotify;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RelativeLayout reWx;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final SwitchButtonView switchButton;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateNotify;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveOne;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters follow the fields in alphabetical order. Six RelativeLayouts and seven TextViews
   * share types, so a subclass that passes them out of order still compiles but binds the wrong
   * views. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityEditDateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edContent, EditText edTitle, View frame, Switch isTop, Switch isWxOpen, LinearLayout liAll, RelativeLayout reAlarmNotify, RelativeLayout reEvent, RelativeLayout reSelectDate, RelativeLayout reSheshuedNotify, RelativeLayout reTop, RelativeLayout reWx, ScrollView sc, SwitchButtonView switchButton, TextView tvCircle, TextView tvDate, TextView tvDateNotify, TextView tvDelete, TextView tvSave, TextView tvSaveOne, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edContent = edContent;
    this.edTitle = edTitle;
    this.frame = frame;
    this.isTop = isTop;
    this.isWxOpen = isWxOpen;
    this.liAll = liAll;
    this.reAlarmNotify = reAlarmNotify;
    this.reEvent = reEvent;
    this.reSelectDate = reSelectDate;
    this.reSheshuedNotify = reSheshuedNotify;
    this.reTop = reTop;
    this.reWx = reWx;
    this.sc = sc;
    this.switchButton = switchButton;
    this.tvCircle = tvCircle;
    this.tvDate = tvDate;
    this.tvDateNotify = tvDateNotify;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvSaveOne = tvSaveOne;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityEditDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding. root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityEditDateBinding>inflateInternal(inflater, R.layout.activity_edit_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent and unattached.
    return ViewDataBinding.<ActivityEditDateBinding>inflateInternal(inflater, R.layout.activity_edit_date, null, false, component);
  }

  public static ActivityEditDateBinding bind(@NonNull View view) {
    // Uses the default component. The deprecated overload below lets a caller supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_edit_date, since the cast ties the result to this
    // layout's binding type.
    return (ActivityEditDateBinding)bind(component, view, R.layout.activity_edit_date);
  }
}
