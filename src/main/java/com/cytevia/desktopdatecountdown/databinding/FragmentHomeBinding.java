/*
 * Gives typed access to the views of the fragment_home layout. The static inflate and bind methods
 * hand off to ViewDataBinding, which creates the concrete subclass. That subclass passes the views
 * it found to the protected constructor, which keeps each one in a final field. The layout
 * declares no variables, so these fields are all the binding exposes.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.refresh.SwipeToLoadLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for R.layout.fragment_home, the Home tab (HomeFragment). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  @NonNull
  public final ImageView imgHomePhone;

  @NonNull
  public final ImageView imgHomeWx;

  @NonNull
  public final ImageView imgVipTips;

  @NonNull
  public final SwipeRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  /**
   * _localFieldCount is the number of observable fields tracked; FragmentHomeBindingImpl passes 0.
   * The view arguments come in alphabetical field order, so the subclass must cast the matching
   * bindings[] slot for each one.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View frame, ImageView imgHomePhone, ImageView imgHomeWx, ImageView imgVipTips, SwipeRecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.imgHomePhone = imgHomePhone;
    this.imgHomeWx = imgHomeWx;
    this.imgVipTips = imgVipTips;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home under root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root that need a parent are not
    // applied and the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attach false, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_home; the cast holds only if the view came from
    // that layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
