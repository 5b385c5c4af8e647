/*
 * Typed wrapper for the middle_appwidget_layout_six layout, which binds only its FrameLayout root.
 * Construction goes through bind, reached directly or from either inflate overload after the
 * layout is inflated and optionally added to parent.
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

public final class MiddleAppwidgetLayoutSixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MiddleAppwidgetLayoutSixBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleAppwidgetLayoutSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is inflated without a parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleAppwidgetLayoutSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.middle_appwidget_layout_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleAppwidgetLayoutSixBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast.
    return new MiddleAppwidgetLayoutSixBinding((FrameLayout) rootView);
  }
}
