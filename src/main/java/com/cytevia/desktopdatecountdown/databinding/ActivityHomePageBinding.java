/*
 * Declares typed view fields and the jumpModle variable for the activity_home_page layout, plus
 * static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home_page, and both bind overloads end in
 * the library's bind for the same layout id. The library then creates the concrete subclass, which
 * fills the fields through the protected constructor and implements setJumpModle. Callers get
 * direct view references without findViewById and set jumpModle to drive the layout's click
 * expression.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.MyRadioButton;
import com.cytevia.desktopdatecountdown.modle.view.HomePageModleView;

/**
 * Binding for R.layout.activity_home_page, the home screen with its two tabs (HomePageActivity); it holds the variable jumpModle, whose jumpIntent the add button calls. It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityHomePageBinding extends ViewDataBinding {
  /**
   * Read by the subclass's click callback at the moment of the click. The subclass's setJumpModle
   * stores it, flags a rebind and notifies listeners.
   */
  @Bindable
  protected HomePageModleView mJumpModle;

  @NonNull
  public final ImageView imgHomeWx;

  @NonNull
  public final ImageView imgStartOne;

  @NonNull
  public final ImageView imgStartTwo;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final MyRadioButton mainOne;

  @NonNull
  public final MyRadioButton mainThree;

  @NonNull
  public final RadioGroup raidoGroup;

  @NonNull
  public final RelativeLayout reBg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views the subclass has already found. The parameter order is alphabetical by field
   * name, and the subclass passes its casts in that same order. _localFieldCount is the number of
   * observable fields tracked, which is 0 for this layout.
   */
  protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHomeWx, ImageView imgStartOne, ImageView imgStartTwo, LinearLayout liAll, MyRadioButton mainOne, MyRadioButton mainThree, RadioGroup raidoGroup, RelativeLayout reBg, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHomeWx = imgHomeWx;
    this.imgStartOne = imgStartOne;
    this.imgStartTwo = imgStartTwo;
    this.liAll = liAll;
    this.mainOne = mainOne;
    this.mainThree = mainThree;
    this.raidoGroup = raidoGroup;
    this.reBg = reBg;
    this.viewpager = viewpager;
  }

  /**
   * The generated subclass implements this: it stores the value, marks it dirty, notifies property
   * listeners and requests a rebind.
   */
  public abstract void setJumpModle(@Nullable HomePageModleView jumpModle);

  @Nullable
  public HomePageModleView getJumpModle() {
    return mJumpModle;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass an explicit binding component instead of the
    // default one.
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params from a parent. The caller
    // must place it, for example through setContentView.
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
  }

  public static ActivityHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil's bind returns a binding already attached to this root if one exists, and
    // otherwise creates one for this layout id.
    return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
  }
}
