/*
 * Binds the popup_center_widget_preview layout, whose root is a LinearLayoutCompat, to a holder
 * exposing a ConvenientBanner, four ImageViews and the tv_add_widget TextView. inflate turns the
 * layout resource into a view and bind collects the children; a caller that already has the
 * inflated view can call bind alone. bind checks all six children before constructing anything, so
 * a holder never carries a null child field.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cytevia.desktopdatecountdown.R;

public final class PopupCenterWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvAddWidget;

  private PopupCenterWidgetPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConvenientBanner convenientBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull TextView tvAddWidget) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
    this.ivClose = ivClose;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvAddWidget = tvAddWidget;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToRoot false keeps the returned view
    // as the layout root, so bind can cast it to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.popup_center_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterWidgetPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports when several are absent.
      // convenient_banner is checked first, then iv_close, iv_one, iv_three, iv_two and
      // tv_add_widget, so a layout missing both iv_one and tv_add_widget reports iv_one.
      id = R.id.convenient_banner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_add_widget;
      TextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWidget == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast, so binding a view that is not a
      // LinearLayoutCompat throws ClassCastException instead of the missing-view error.
      return new PopupCenterWidgetPreviewBinding((LinearLayoutCompat) rootView, convenientBanner,
          ivClose, ivOne, ivThree, ivTwo, tvAddWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
