/*
 * Holds the lock-screen style layout's views as typed final fields and provides the standard
 * static inflate and bind factories. The layout declares no variables, so there are no setters,
 * and the concrete subclass fills every field through the protected constructor. The inflate
 * overloads that take no component fall back to DataBindingUtil's default. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.activity_lock_screen_seeting.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.ColorAlphaSeekBar;
import com.cytevia.desktopdatecountdown.library.view.ColorSeekBar;

/**
 * Binding for R.layout.activity_lock_screen_seeting, the lock-screen style screen (activity.LockScreenSeetingActivity). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class ActivityLockScreenSeetingBinding extends ViewDataBinding {
  @NonNull
  public final ColorAlphaSeekBar colorAlphaSeekbar;

  @NonNull
  public final ColorSeekBar colorSlider;

  /**
   * Typed as a plain View, not a specific widget class.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final ImageView imgType4;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final TextView tvClearBg;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNumber44;

  @NonNull
  public final TextView tvSetBg;

  @NonNull
  public final TextView tvTager44;

  @NonNull
  public final TextView tvTitle44;

  /**
   * The parameter order is alphabetical by field name, and the subclass passes its casts in that
   * same order. _localFieldCount is the number of observable fields the subclass watches, and the
   * subclass passes 0.
   */
  protected ActivityLockScreenSeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorAlphaSeekBar colorAlphaSeekbar, ColorSeekBar colorSlider, View frame, ImageView imgType4, LinearLayout liAll, TextView tvClearBg, TextView tvHelp, TextView tvNumber44, TextView tvSetBg, TextView tvTager44, TextView tvTitle44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorAlphaSeekbar = colorAlphaSeekbar;
    this.colorSlider = colorSlider;
    this.frame = frame;
    this.imgType4 = imgType4;
    this.liAll = liAll;
    this.tvClearBg = tvClearBg;
    this.tvHelp = tvHelp;
    this.tvNumber44 = tvNumber44;
    this.tvSetBg = tvSetBg;
    this.tvTager44 = tvTager44;
    this.tvTitle44 = tvTitle44;
  }

  @NonNull
  public static ActivityLockScreenSeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which is null when the app
    // has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockScreenSeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach choice, and returns the
    // binding created for its root.
    return ViewDataBinding.<ActivityLockScreenSeetingBinding>inflateInternal(inflater, R.layout.activity_lock_screen_seeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockScreenSeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockScreenSeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root has no parent layout params until the caller adds
    // it.
    return ViewDataBinding.<ActivityLockScreenSeetingBinding>inflateInternal(inflater, R.layout.activity_lock_screen_seeting, null, false, component);
  }

  public static ActivityLockScreenSeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockScreenSeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already attached to the view if one exists, and otherwise binds the view
    // as this layout.
    return (ActivityLockScreenSeetingBinding)bind(component, view, R.layout.activity_lock_screen_seeting);
  }
}
