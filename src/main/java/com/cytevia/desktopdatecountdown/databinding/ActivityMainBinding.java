/*
 * Builds typed access to the twenty-one views of the activity_main layout plus its root. Both
 * inflate overloads build the tree from that layout and hand the root to bind. bind looks up each
 * required child by id, in the same order the constructor takes them, and stops at the first one
 * missing. The root FrameLayout is exposed twice: getRoot returns it as rootView, and llOut holds
 * the same object. The binding's fields are final, so a new binding is needed if the view tree is
 * rebuilt.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAlpha;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddAlpha;

  @NonNull
  public final ImageView ivGuideFirst;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMainAlpha;

  @NonNull
  public final ImageView ivMainPoint;

  @NonNull
  public final ImageView ivMainPointAlpha;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMineAlpha;

  @NonNull
  public final ImageView ivMinePoint;

  @NonNull
  public final ImageView ivMinePointAlpha;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llMainAlpha;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final LinearLayoutCompat llMineAlpha;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout llOut;

  @NonNull
  public final LinearLayoutCompat llRound;

  /**
   * Its type is checked only by the assignment in bind, which throws a ClassCastException if the
   * view with this id is not a NoScrollViewPager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private: bind is the only caller, and it passes the root both as rootView and as llOut.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAlpha,
      @NonNull FrameLayout flNormal, @NonNull ImageView ivAdd, @NonNull ImageView ivAddAlpha,
      @NonNull ImageView ivGuideFirst, @NonNull ImageView ivMain, @NonNull ImageView ivMainAlpha,
      @NonNull ImageView ivMainPoint, @NonNull ImageView ivMainPointAlpha,
      @NonNull ImageView ivMine, @NonNull ImageView ivMineAlpha, @NonNull ImageView ivMinePoint,
      @NonNull ImageView ivMinePointAlpha, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llMainAlpha,
      @NonNull LinearLayoutCompat llMine, @NonNull LinearLayoutCompat llMineAlpha,
      @NonNull FrameLayout llOut, @NonNull LinearLayoutCompat llRound,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.flAlpha = flAlpha;
    this.flNormal = flNormal;
    this.ivAdd = ivAdd;
    this.ivAddAlpha = ivAddAlpha;
    this.ivGuideFirst = ivGuideFirst;
    this.ivMain = ivMain;
    this.ivMainAlpha = ivMainAlpha;
    this.ivMainPoint = ivMainPoint;
    this.ivMainPointAlpha = ivMainPointAlpha;
    this.ivMine = ivMine;
    this.ivMineAlpha = ivMineAlpha;
    this.ivMinePoint = ivMinePoint;
    this.ivMinePointAlpha = ivMinePointAlpha;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.llMainAlpha = llMainAlpha;
    this.llMine = llMine;
    this.llMineAlpha = llMineAlpha;
    this.llOut = llOut;
    this.llRound = llRound;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params during inflation;
    // attaching happens below only on request. attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks past this block with id holding the failing id; later lookups are
    // skipped, so a layout missing several views reports only the earliest in this sequence.
    missingId:
    {
      id = R.id.fl_alpha;
      // The generic lookup returns whatever view has the id, so a view of the wrong class fails at
      // this assignment with a ClassCastException.
      FrameLayout flAlpha = ViewBindings.findChildViewById(rootView, id);
      if (flAlpha == null) {
        break missingId;
      }

      id = R.id.fl_normal;
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_alpha;
      ImageView ivAddAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAlpha == null) {
        break missingId;
      }

      id = R.id.iv_guide_first;
      ImageView ivGuideFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFirst == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_main_alpha;
      ImageView ivMainAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAlpha == null) {
        break missingId;
      }

      id = R.id.iv_main_point;
      ImageView ivMainPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPoint == null) {
        break missingId;
      }

      id = R.id.iv_main_point_alpha;
      ImageView ivMainPointAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPointAlpha == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_mine_alpha;
      ImageView ivMineAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAlpha == null) {
        break missingId;
      }

      id = R.id.iv_mine_point;
      ImageView ivMinePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePoint == null) {
        break missingId;
      }

      id = R.id.iv_mine_point_alpha;
      ImageView ivMinePointAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePointAlpha == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_main_alpha;
      LinearLayoutCompat llMainAlpha = ViewBindings.findChildViewById(rootView, id);
      if (llMainAlpha == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayoutCompat llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_mine_alpha;
      LinearLayoutCompat llMineAlpha = ViewBindings.findChildViewById(rootView, id);
      if (llMineAlpha == null) {
        break missingId;
      }

      // The root view itself is the ll_out layout.
      FrameLayout llOut = (FrameLayout) rootView;

      // id is reassigned before this lookup, so a failure here names ll_round, not the last id
      // checked above.
      id = R.id.ll_round;
      LinearLayoutCompat llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as llOut, so both fields point to one view.
      return new ActivityMainBinding((FrameLayout) rootView, flAlpha, flNormal, ivAdd, ivAddAlpha,
          ivGuideFirst, ivMain, ivMainAlpha, ivMainPoint, ivMainPointAlpha, ivMine, ivMineAlpha,
          ivMinePoint, ivMinePointAlpha, llBottom, llMain, llMainAlpha, llMine, llMineAlpha, llOut,
          llRound, viewPager);
    }
    // The block assigns id before its first possible break, so id is always set here.
    // getResourceName gives a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
