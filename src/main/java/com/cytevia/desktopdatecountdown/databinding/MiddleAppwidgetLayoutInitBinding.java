/*
 * Binds the middle_appwidget_layout_init layout, a FrameLayout root with no other bound views. The
 * fl field is that same root, so getRoot and fl return one object. bind sets both after a null
 * check and a cast.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytevia.desktopdatecountdown.R;

public final class MiddleAppwidgetLayoutInitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private MiddleAppwidgetLayoutInitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleAppwidgetLayoutInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleAppwidgetLayoutInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because the attach flag passed to the inflater is
    // false.
    View root = inflater.inflate(R.layout.middle_appwidget_layout_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleAppwidgetLayoutInitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fl is the root itself rather than a child found by id, so no missing-view check applies. A
    // root of another type throws ClassCastException here.
    FrameLayout fl = (FrameLayout) rootView;

    return new MiddleAppwidgetLayoutInitBinding((FrameLayout) rootView, fl);
  }
}
