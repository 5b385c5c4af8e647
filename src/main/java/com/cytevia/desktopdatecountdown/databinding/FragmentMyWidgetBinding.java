/*
 * Gives typed access to fragment_my_widget with a plain ViewBinding, with no binding variables or
 * rebind passes. inflate builds the layout and hands the root to bind. bind looks up tvOption and
 * then recyclerView by id and fails at once if either is absent. The root must be a LinearLayout
 * because bind casts it.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binds fragment_my_widget: the manage toggle tvOption and the list of bound widgets.
 */
public final class FragmentMyWidgetBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned. When attachToParent is true,
    // addView then performs the attaching.
    View root = inflater.inflate(R.layout.fragment_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump straight to the error. id still names the
    // view that was missing, e.g. R.id.recycler_view when only the list is absent.
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found, so the binding is built; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentMyWidgetBinding((LinearLayout) rootView, tvOption, recyclerView);
    }
    // Turns the missing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
