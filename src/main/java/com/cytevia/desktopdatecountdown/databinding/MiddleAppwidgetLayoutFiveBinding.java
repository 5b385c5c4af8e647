/*
 * Wraps the middle_appwidget_layout_five layout, whose FrameLayout root has no bound children, so
 * the binding holds only that root. The inflate overloads inflate it detached, attach it to parent
 * when asked, and hand it to bind, which only checks for null and casts.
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

public final class MiddleAppwidgetLayoutFiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MiddleAppwidgetLayoutFiveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleAppwidgetLayoutFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleAppwidgetLayoutFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.middle_appwidget_layout_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleAppwidgetLayoutFiveBinding bind(@NonNull View rootView) {
    // The parameter is marked NonNull, but a null argument is still rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddleAppwidgetLayoutFiveBinding((FrameLayout) rootView);
  }
}
