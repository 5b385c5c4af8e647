/*
 * Binds activity_use_tutorial_detail into a holder for a web view, the included title and a video
 * view, all under a LinearLayoutCompat root. bind looks up advance_web_view, then common_title,
 * which it wraps in a CommonTitleBinding, then video_view. The holder exists only if all three are
 * found. Both inflate overloads end in bind, so an inflated tree is checked the same way as one
 * passed in directly.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.view.SampleControlVideo;
import im.delight.android.webview.AdvancedWebView;

/**
 * Binding for activity_use_tutorial_detail: the video player and the web page below it.
 */
public final class ActivityUseTutorialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AdvancedWebView, a WebView subclass, so its own methods are reachable without a cast.
   */
  @NonNull
  public final AdvancedWebView advanceWebView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final SampleControlVideo videoView;

  private ActivityUseTutorialDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdvancedWebView advanceWebView, @NonNull CommonTitleBinding commonTitle,
      @NonNull SampleControlVideo videoView) {
    this.rootView = rootView;
    this.advanceWebView = advanceWebView;
    this.commonTitle = commonTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseTutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_use_tutorial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseTutorialDetailBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.advance_web_view;
      // The web view is looked up first, so a layout missing both it and the title reports
      // advance_web_view.
      AdvancedWebView advanceWebView = ViewBindings.findChildViewById(rootView, id);
      if (advanceWebView == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built between the two plain lookups, so the title's own checks run
      // before video_view is sought.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.video_view;
      SampleControlVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All three references go in with the cast root. The cast fails with ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityUseTutorialDetailBinding((LinearLayoutCompat) rootView, advanceWebView,
          binding_commonTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
