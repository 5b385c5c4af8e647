/*
 * Binds the activity_widget_classify layout, whose root must be a LinearLayoutCompat. It finds
 * each required child by ID and holds them in public final fields, with the included title wrapped
 * in its own binding. Both inflate overloads end in bind. bind either returns a fully populated
 * instance or throws naming the first absent child, so callers never get a partly filled object.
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

import com.cytevia.desktopdatecountdown.R;

public final class ActivityWidgetClassifyBinding implements ViewBinding {
  /**
   * Private and final, reachable only through getRoot, so the root is fixed once bind has built
   * the instance.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding for the included title rather than the raw view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LinearLayoutCompat llMiddleMore;

  @NonNull
  public final LinearLayoutCompat llMyWidget;

  @NonNull
  public final LinearLayoutCompat llSmallMore;

  @NonNull
  public final RecyclerView recyclerViewFree;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityWidgetClassifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LinearLayoutCompat llMiddleMore,
      @NonNull LinearLayoutCompat llMyWidget, @NonNull LinearLayoutCompat llSmallMore,
      @NonNull RecyclerView recyclerViewFree, @NonNull RecyclerView recyclerViewVip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.llMiddleMore = llMiddleMore;
    this.llMyWidget = llMyWidget;
    this.llSmallMore = llSmallMore;
    this.recyclerViewFree = recyclerViewFree;
    this.recyclerViewVip = recyclerViewVip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching is left to the addView below, so bind receives the layout's own root rather than
    // the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_widget_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if ll_my_widget is absent, common_title and ll_middle_more pass
    // and the code after this block reports ll_my_widget.
    missingId: {
      View commonTitle;
      id = R.id.common_title;
      commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding at once, before the later children are
      // checked.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.ll_middle_more;
      LinearLayoutCompat llMiddleMore = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleMore == null) {
        break missingId;
      }

      id = R.id.ll_my_widget;
      LinearLayoutCompat llMyWidget = ViewBindings.findChildViewById(rootView, id);
      if (llMyWidget == null) {
        break missingId;
      }

      id = R.id.ll_small_more;
      LinearLayoutCompat llSmallMore = ViewBindings.findChildViewById(rootView, id);
      if (llSmallMore == null) {
        break missingId;
      }

      id = R.id.recycler_view_free;
      RecyclerView recyclerViewFree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFree == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityWidgetClassifyBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          llMiddleMore, llMyWidget, llSmallMore, recyclerViewFree, recyclerViewVip, viewLine);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/ll_my_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
