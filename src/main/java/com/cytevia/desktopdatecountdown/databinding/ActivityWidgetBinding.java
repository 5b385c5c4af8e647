/*
 * Gives typed access to the activity_widget layout under a FrameLayout root: a title include, a
 * FrameLayout, a StandardGSYVideoPlayer, two ImageViews, five LinearLayoutCompats and four
 * RecyclerViews. inflate builds the layout and passes the root to bind, which wraps the title in a
 * CommonTitleBinding and then finds the other children one by one in a fixed order. The private
 * constructor is called only when all fourteen lookups succeed. Otherwise the first missing child
 * becomes a NullPointerException naming that child's resource.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final LinearLayoutCompat llBigMore;

  @NonNull
  public final LinearLayoutCompat llMiddleMore;

  @NonNull
  public final LinearLayoutCompat llMiniMore;

  @NonNull
  public final LinearLayoutCompat llMyWidget;

  @NonNull
  public final LinearLayoutCompat llSmallMore;

  @NonNull
  public final RecyclerView recyclerViewBig;

  @NonNull
  public final RecyclerView recyclerViewMiddle;

  @NonNull
  public final RecyclerView recyclerViewMini;

  @NonNull
  public final RecyclerView recyclerViewSmall;

  /**
   * Typed as the GSYVideoPlayer library's StandardGSYVideoPlayer, so the view under video_view
   * must be that class or a subclass.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  /**
   * Five LinearLayoutCompat and four RecyclerView parameters share types, so swapped arguments
   * still compile; this order must match the call at the end of bind.
   */
  private ActivityWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivClose, @NonNull ImageView ivEnlarge,
      @NonNull LinearLayoutCompat llBigMore, @NonNull LinearLayoutCompat llMiddleMore,
      @NonNull LinearLayoutCompat llMiniMore, @NonNull LinearLayoutCompat llMyWidget,
      @NonNull LinearLayoutCompat llSmallMore, @NonNull RecyclerView recyclerViewBig,
      @NonNull RecyclerView recyclerViewMiddle, @NonNull RecyclerView recyclerViewMini,
      @NonNull RecyclerView recyclerViewSmall, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.ivEnlarge = ivEnlarge;
    this.llBigMore = llBigMore;
    this.llMiddleMore = llMiddleMore;
    this.llMiniMore = llMiniMore;
    this.llMyWidget = llMyWidget;
    this.llSmallMore = llSmallMore;
    this.recyclerViewBig = recyclerViewBig;
    this.recyclerViewMiddle = recyclerViewMiddle;
    this.recyclerViewMini = recyclerViewMini;
    this.recyclerViewSmall = recyclerViewSmall;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, the view to attach; flVideo is a separate FrameLayout inside
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself but by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title binding is built before the remaining lookups, so an exception from it surfaces
      // ahead of any later missing child.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enlarge;
      ImageView ivEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlarge == null) {
        break missingId;
      }

      // The five LinearLayoutCompat lookups follow in a fixed order. For example, if ll_big_more
      // and ll_my_widget are both missing, the message names ll_big_more and the rest are skipped.
      id = R.id.ll_big_more;
      LinearLayoutCompat llBigMore = ViewBindings.findChildViewById(rootView, id);
      if (llBigMore == null) {
        break missingId;
      }

      id = R.id.ll_middle_more;
      LinearLayoutCompat llMiddleMore = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleMore == null) {
        break missingId;
      }

      id = R.id.ll_mini_more;
      LinearLayoutCompat llMiniMore = ViewBindings.findChildViewById(rootView, id);
      if (llMiniMore == null) {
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

      // The four RecyclerViews are looked up big, middle, mini, small, matching the field and
      // constructor order.
      id = R.id.recycler_view_big;
      RecyclerView recyclerViewBig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBig == null) {
        break missingId;
      }

      id = R.id.recycler_view_middle;
      RecyclerView recyclerViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMiddle == null) {
        break missingId;
      }

      id = R.id.recycler_view_mini;
      RecyclerView recyclerViewMini = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMini == null) {
        break missingId;
      }

      id = R.id.recycler_view_small;
      RecyclerView recyclerViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmall == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById is generic, so this assignment casts; a video_view of an unrelated class
      // throws ClassCastException rather than reaching the null check.
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityWidgetBinding((FrameLayout) rootView, binding_commonTitle, flVideo,
          ivClose, ivEnlarge, llBigMore, llMiddleMore, llMiniMore, llMyWidget, llSmallMore,
          recyclerViewBig, recyclerViewMiddle, recyclerViewMini, recyclerViewSmall, videoView);
    }
    // getResourceName yields the package:id/name form, so a missing recycler_view_mini produces a
    // message ending in id/recycler_view_mini.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
