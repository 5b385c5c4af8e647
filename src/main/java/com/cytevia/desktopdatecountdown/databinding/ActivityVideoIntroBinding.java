/*
 * Gives typed access to the views of the activity_video_intro layout: a title include, a
 * ConvenientBanner and two RecyclerViews under a LinearLayoutCompat root. Both inflate overloads
 * create the layout and hand its root to bind. bind finds each child, wraps the title in its own
 * binding and builds the object through the private constructor. Fields are final and set only
 * there, so a returned instance holds every child, and a layout lacking one makes bind throw
 * instead.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cytevia.desktopdatecountdown.R;

public final class ActivityVideoIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTag;

  /**
   * Private, so bind is the only way an instance is made, and it passes only views it has already
   * found non-null.
   */
  private ActivityVideoIntroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull ConvenientBanner convenientBanner,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTag) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.convenientBanner = convenientBanner;
    this.recyclerView = recyclerView;
    this.recyclerViewTag = recyclerViewTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a given parent only supplies layout params, and addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntroBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Children are checked in this fixed order, so if several are missing the error names the
      // first one reached.
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.convenient_banner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityVideoIntroBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          convenientBanner, recyclerView, recyclerViewTag);
    }
    // getResourceName yields the package:id/name form, so a missing banner gives a message ending
    // in id/convenient_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
