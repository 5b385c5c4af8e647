/*
 * Gives typed, non-null access to the views of the fragment_mine layout. Both inflate overloads
 * build the tree from R.layout.fragment_mine and hand its root to bind, which resolves each
 * required ID under that root in a fixed order and then passes all results and the root to the
 * private constructor. A lookup that finds nothing ends bind with an exception, so any instance
 * that exists has every field filled.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root, unlike FragmentMainBinding.flOut, so flMessage is a distinct child
   * and not the same object as getRoot().
   */
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVipCap;

  @NonNull
  public final ImageView ivVipSign;

  @NonNull
  public final LinearLayoutCompat llAbout;

  /**
   * Declared as FrameLayout, so the ll_avatar element must be a FrameLayout or subclass; changing
   * it to a LinearLayoutCompat in the layout makes bind throw ClassCastException at this field's
   * lookup.
   */
  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llCounter;

  @NonNull
  public final LinearLayoutCompat llFeedback;

  @NonNull
  public final LinearLayoutCompat llLock;

  @NonNull
  public final LinearLayoutCompat llRecycleBin;

  @NonNull
  public final LinearLayoutCompat llSupport;

  /**
   * Also a FrameLayout even though it shares the ll_ prefix with the LinearLayoutCompat fields;
   * the same ClassCastException applies if the ll_theme element's class changes.
   */
  @NonNull
  public final FrameLayout llTheme;

  @NonNull
  public final LinearLayoutCompat llToBeVip;

  @NonNull
  public final LinearLayoutCompat llVideoIntro;

  @NonNull
  public final LinearLayoutCompat llVipForever;

  @NonNull
  public final LinearLayoutCompat llVipYear;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoLoginTips;

  /**
   * Located only; nothing in this class sets its text, so whatever count it shows comes from the
   * layout or from other code.
   */
  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Stores references only; the constructor does no checks of its own and relies on bind having
   * rejected every null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMessage,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivShare, @NonNull ImageView ivVipCap,
      @NonNull ImageView ivVipSign, @NonNull LinearLayoutCompat llAbout,
      @NonNull FrameLayout llAvatar, @NonNull LinearLayoutCompat llComment,
      @NonNull LinearLayoutCompat llCounter, @NonNull LinearLayoutCompat llFeedback,
      @NonNull LinearLayoutCompat llLock, @NonNull LinearLayoutCompat llRecycleBin,
      @NonNull LinearLayoutCompat llSupport, @NonNull FrameLayout llTheme,
      @NonNull LinearLayoutCompat llToBeVip, @NonNull LinearLayoutCompat llVideoIntro,
      @NonNull LinearLayoutCompat llVipForever, @NonNull LinearLayoutCompat llVipYear,
      @NonNull TextView tvNickName, @NonNull TextView tvNoLoginTips, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvVipStatus, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.ivVipCap = ivVipCap;
    this.ivVipSign = ivVipSign;
    this.llAbout = llAbout;
    this.llAvatar = llAvatar;
    this.llComment = llComment;
    this.llCounter = llCounter;
    this.llFeedback = llFeedback;
    this.llLock = llLock;
    this.llRecycleBin = llRecycleBin;
    this.llSupport = llSupport;
    this.llTheme = llTheme;
    this.llToBeVip = llToBeVip;
    this.llVideoIntro = llVideoIntro;
    this.llVipForever = llVipForever;
    this.llVipYear = llVipYear;
    this.tvNickName = tvNickName;
    this.tvNoLoginTips = tvNoLoginTips;
    this.tvUnreadCount = tvUnreadCount;
    this.tvVipStatus = tvVipStatus;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind was given; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so in that case parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaching happens before bind validates the tree, so on a missing view the partly checked
      // root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block with id set to the missing ID; only a complete
    // match reaches the return inside it.
    missingId: {
      id = R.id.fl_message;
      // The first check; if this and later IDs are all missing, only fl_message is named in the
      // exception.
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_cap;
      ImageView ivVipCap = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCap == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayoutCompat llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      // The type here comes from the variable rather than from the lookup, so the runtime check
      // against FrameLayout happens in this assignment.
      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_counter;
      LinearLayoutCompat llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayoutCompat llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayoutCompat llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_recycle_bin;
      LinearLayoutCompat llRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleBin == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayoutCompat llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      FrameLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.ll_to_be_vip;
      LinearLayoutCompat llToBeVip = ViewBindings.findChildViewById(rootView, id);
      if (llToBeVip == null) {
        break missingId;
      }

      id = R.id.ll_video_intro;
      LinearLayoutCompat llVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (llVideoIntro == null) {
        break missingId;
      }

      // ll_vip_forever and ll_vip_year are checked separately, so a layout variant that contains
      // only one of them fails bind.
      id = R.id.ll_vip_forever;
      LinearLayoutCompat llVipForever = ViewBindings.findChildViewById(rootView, id);
      if (llVipForever == null) {
        break missingId;
      }

      id = R.id.ll_vip_year;
      LinearLayoutCompat llVipYear = ViewBindings.findChildViewById(rootView, id);
      if (llVipYear == null) {
        break missingId;
      }

      // The five text views are looked up last, so a layout missing both a container and a text
      // view reports the container.
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_no_login_tips;
      TextView tvNoLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Arguments go by position; with runs of same-typed LinearLayoutCompat and TextView
      // parameters, a swapped pair would compile and silently put the wrong views in the fields.
      return new FragmentMineBinding((FrameLayout) rootView, flMessage, ivAvatar, ivShare, ivVipCap,
          ivVipSign, llAbout, llAvatar, llComment, llCounter, llFeedback, llLock, llRecycleBin,
          llSupport, llTheme, llToBeVip, llVideoIntro, llVipForever, llVipYear, tvNickName,
          tvNoLoginTips, tvUnreadCount, tvVipStatus, tvVipTime);
    }
    // With a missing view the message reads like "Missing required view with ID:
    // com.cytevia.desktopdatecountdown:id/tv_vip_time". The failure is thrown, never
    // returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
