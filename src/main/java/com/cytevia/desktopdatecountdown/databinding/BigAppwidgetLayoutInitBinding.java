/*
 * Wraps the big_appwidget_layout_init layout, whose FrameLayout root is the only view bound. bind
 * makes no child lookups. It casts the given root and stores it both as the private root and as
 * the public fl field, so getRoot and fl return the same object.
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

public final class BigAppwidgetLayoutInitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private BigAppwidgetLayoutInitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigAppwidgetLayoutInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAppwidgetLayoutInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind always receives the inflated root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.big_appwidget_layout_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAppwidgetLayoutInitBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout fl = (FrameLayout) rootView;

    return new BigAppwidgetLayoutInitBinding((FrameLayout) rootView, fl);
  }
}
