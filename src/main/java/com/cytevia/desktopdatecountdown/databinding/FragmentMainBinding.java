/*
 * Gives typed, non-null access to the views of the fragment_main layout. Both inflate overloads
 * build the tree from R.layout.fragment_main and pass its root to bind, which looks up each
 * required ID under that root in a fixed order and stops at the first one that is absent. On
 * success every lookup result goes into the private constructor, whose final fields then never
 * change; on failure bind throws instead of returning. The root doubles as flOut, so there is no
 * separate lookup for it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cytevia.desktopdatecountdown.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the ShadowLayout library view, so the fl_info element must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException rather than reporting a
   * missing view.
   */
  @NonNull
  public final ShadowLayout flInfo;

  /**
   * Not found by ID: bind fills it with the root itself, so flOut and getRoot() are the same
   * FrameLayout object.
   */
  @NonNull
  public final FrameLayout flOut;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivClassifyAlpha;

  @NonNull
  public final ImageView ivClassyThemeBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final ImageView ivToBeVip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final LinearLayoutCompat llInfoX;

  @NonNull
  public final LinearLayoutCompat llRecyclerView;

  @NonNull
  public final LinearLayoutCompat llRound;

  @NonNull
  public final LinearLayoutCompat llRoundX;

  @NonNull
  public final LinearLayoutCompat llVip;

  /**
   * Both RecyclerView fields are only located here; this class sets no adapter or layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final TextView tvAimTime;

  @NonNull
  public final TextView tvAimTimeX;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentX;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysX;

  @NonNull
  public final TextView tvHelloTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleX;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already passed a null check or is the root itself.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout flInfo,
      @NonNull FrameLayout flOut, @NonNull ImageView ivClassify,
      @NonNull ImageView ivClassifyAlpha, @NonNull ImageView ivClassyThemeBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivQuestion, @NonNull ImageView ivThemeBg,
      @NonNull ImageView ivToBeVip, @NonNull ImageView ivVip, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWidget, @NonNull LinearLayoutCompat llInfoX,
      @NonNull LinearLayoutCompat llRecyclerView, @NonNull LinearLayoutCompat llRound,
      @NonNull LinearLayoutCompat llRoundX, @NonNull LinearLayoutCompat llVip,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTag,
      @NonNull TextView tvAimTime, @NonNull TextView tvAimTimeX, @NonNull TextView tvContent,
      @NonNull TextView tvContentX, @NonNull TextView tvDate, @NonNull TextView tvDays,
      @NonNull TextView tvDaysX, @NonNull TextView tvHelloTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleX) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.flOut = flOut;
    this.ivClassify = ivClassify;
    this.ivClassifyAlpha = ivClassifyAlpha;
    this.ivClassyThemeBg = ivClassyThemeBg;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.ivThemeBg = ivThemeBg;
    this.ivToBeVip = ivToBeVip;
    this.ivVip = ivVip;
    this.ivWechat = ivWechat;
    this.ivWidget = ivWidget;
    this.llInfoX = llInfoX;
    this.llRecyclerView = llRecyclerView;
    this.llRound = llRound;
    this.llRoundX = llRoundX;
    this.llVip = llVip;
    this.recyclerView = recyclerView;
    this.recyclerViewTag = recyclerViewTag;
    this.tvAimTime = tvAimTime;
    this.tvAimTimeX = tvAimTimeX;
    this.tvContent = tvContent;
    this.tvContentX = tvContentX;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvDaysX = tvDaysX;
    this.tvHelloTips = tvHelloTips;
    this.tvTitle = tvTitle;
    this.tvTitleX = tvTitleX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns exactly the view bind received, which is the view to attach or display when inflate
    // was called without attaching.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and LayoutInflater cannot resolve the root
    // element's layout_ attributes against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching is deferred to the
    // next step, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // The view is added before bind checks it, so when bind throws, the partly checked tree is
      // already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error code below while id still holds
    // the ID that failed; a full success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.fl_info;
      // Lookups stop at the first absence, so if fl_info and tv_date were both missing, only
      // fl_info would appear in the message.
      ShadowLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      // This cast runs after fl_info is found but before the remaining lookups, so a root that is
      // not a FrameLayout throws ClassCastException here even if later views are missing too.
      FrameLayout flOut = (FrameLayout) rootView;

      id = R.id.iv_classify;
      ImageView ivClassify = ViewBindings.findChildViewById(rootView, id);
      if (ivClassify == null) {
        break missingId;
      }

      id = R.id.iv_classify_alpha;
      ImageView ivClassifyAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifyAlpha == null) {
        break missingId;
      }

      id = R.id.iv_classy_theme_bg;
      ImageView ivClassyThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassyThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_to_be_vip;
      ImageView ivToBeVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      // The five ll_ lookups expect LinearLayoutCompat; an element of another class with one of
      // these IDs fails at assignment with ClassCastException instead of counting as missing.
      id = R.id.ll_info_x;
      LinearLayoutCompat llInfoX = ViewBindings.findChildViewById(rootView, id);
      if (llInfoX == null) {
        break missingId;
      }

      id = R.id.ll_recycler_view;
      LinearLayoutCompat llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_round;
      LinearLayoutCompat llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.ll_round_x;
      LinearLayoutCompat llRoundX = ViewBindings.findChildViewById(rootView, id);
      if (llRoundX == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayoutCompat llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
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

      // Each _x text view is a separate required lookup, so removing either member of a pair such
      // as tv_aim_time and tv_aim_time_x makes bind throw.
      id = R.id.tv_aim_time;
      TextView tvAimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAimTime == null) {
        break missingId;
      }

      id = R.id.tv_aim_time_x;
      TextView tvAimTimeX = ViewBindings.findChildViewById(rootView, id);
      if (tvAimTimeX == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_x;
      TextView tvContentX = ViewBindings.findChildViewById(rootView, id);
      if (tvContentX == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_x;
      TextView tvDaysX = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysX == null) {
        break missingId;
      }

      id = R.id.tv_hello_tips;
      TextView tvHelloTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title_x is the last check, so reaching the constructor call means every lookup above
      // found its view.
      id = R.id.tv_title_x;
      TextView tvTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleX == null) {
        break missingId;
      }

      // Arguments are matched by position, and many neighbours share a type, so swapping two
      // ImageView or TextView arguments would still compile but put the wrong views in the fields.
      return new FragmentMainBinding((FrameLayout) rootView, flInfo, flOut, ivClassify,
          ivClassifyAlpha, ivClassyThemeBg, ivClose, ivQuestion, ivThemeBg, ivToBeVip, ivVip,
          ivWechat, ivWidget, llInfoX, llRecyclerView, llRound, llRoundX, llVip, recyclerView,
          recyclerViewTag, tvAimTime, tvAimTimeX, tvContent, tvContentX, tvDate, tvDays, tvDaysX,
          tvHelloTips, tvTitle, tvTitleX);
    }
    // With a missing view the message reads like "Missing required view with ID:
    // com.cytevia.desktopdatecountdown:id/tv_date". The failure is a NullPointerException,
    // not a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
