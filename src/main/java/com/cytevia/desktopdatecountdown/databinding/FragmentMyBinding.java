/*
 * Gives typed access to the views of the fragment_my layout. The static inflate and bind methods
 * hand off to ViewDataBinding, which creates the concrete subclass; that subclass passes the
 * thirteen views it found to the protected constructor. The layout declares no variables, so
 * callers work only through these final view fields.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.refresh.SwipeToLoadLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for R.layout.fragment_my, the My tab (MyFragment). It exposes the
 * layout's views that have an id as final fields.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View frame;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgVipLogo;

  @NonNull
  public final LinearLayout liLoginIn;

  @NonNull
  public final LinearLayout liLoginOut;

  @NonNull
  public final RelativeLayout reLogin;

  @NonNull
  public final RelativeLayout reMy;

  @NonNull
  public final SwipeRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvName;

  /**
   * The field named view holds a TextView, not a plain View, so TextView methods can be called on
   * it directly.
   */
  @NonNull
  public final TextView view;

  /**
   * The arguments follow alphabetical field order, not their order in the layout.
   * FragmentMyBindingImpl must cast the right bindings[] slot into each one, or the cast fails or
   * fields receive the wrong views.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, View frame, ImageView imgHead, ImageView imgVipLogo, LinearLayout liLoginIn, LinearLayout liLoginOut, RelativeLayout reLogin, RelativeLayout reMy, SwipeRecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout, TextView tvCheck, TextView tvName, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.frame = frame;
    this.imgHead = imgHead;
    this.imgVipLogo = imgVipLogo;
    this.liLoginIn = liLoginIn;
    this.liLoginOut = liLoginOut;
    this.reLogin = reLogin;
    this.reMy = reMy;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
    this.view = view;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_my under root, attaching it only when attachToRoot is
    // true, and returns the binding created for the new view.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the root that need a parent are not applied; the
    // caller adds the view to a hierarchy.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_my.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
