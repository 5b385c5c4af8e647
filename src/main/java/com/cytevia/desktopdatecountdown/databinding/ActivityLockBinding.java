/*
 * Plain view binding for the lock screen layout, with no variables and no rebind cycle. bind looks
 * up each required child by id once and stores it in a final field. The fifteen TextViews are
 * looked up in alphabetical order of field name. The first one missing aborts the whole lookup
 * with a NullPointerException that names it. Both inflate overloads build the hierarchy and then
 * go through bind, so inflating and binding an existing root produce the same object.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * Binding for activity_lock: the ten digit keys, the four entry dots and the forgot link.
 */
public final class ActivityLockBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts it to LinearLayoutCompat, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPointFour;

  @NonNull
  public final TextView tvPointOne;

  @NonNull
  public final TextView tvPointThree;

  @NonNull
  public final TextView tvPointTwo;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ActivityLockBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvEight,
      @NonNull TextView tvFive, @NonNull TextView tvForgetPassword, @NonNull TextView tvFour,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvPointFour,
      @NonNull TextView tvPointOne, @NonNull TextView tvPointThree, @NonNull TextView tvPointTwo,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvForgetPassword = tvForgetPassword;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvPointFour = tvPointFour;
    this.tvPointOne = tvPointOne;
    this.tvPointThree = tvPointThree;
    this.tvPointTwo = tvPointTwo;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a parent. The caller attaches the root
    // itself, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // The view is added after inflation, so the same path through bind is taken whether or not the
    // root gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // the constructor call at the end.
    missingId: {
      // id is assigned before each lookup so that at a break it holds the resource id of the view
      // that was not found.
      id = R.id.tv_eight;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id.
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      TextView tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_point_four;
      TextView tvPointFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFour == null) {
        break missingId;
      }

      id = R.id.tv_point_one;
      TextView tvPointOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPointOne == null) {
        break missingId;
      }

      id = R.id.tv_point_three;
      TextView tvPointThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPointThree == null) {
        break missingId;
      }

      id = R.id.tv_point_two;
      TextView tvPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTwo == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new ActivityLockBinding((LinearLayoutCompat) rootView, tvEight, tvFive,
          tvForgetPassword, tvFour, tvNine, tvOne, tvPointFour, tvPointOne, tvPointThree,
          tvPointTwo, tvSeven, tvSix, tvThree, tvTwo, tvZero);
    }
    // Example: if tv_forget_password is missing, the first two lookups pass and id holds
    // R.id.tv_forget_password at the break. getResourceName then returns that id's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. A layout that lacks any
    // of these ids fails here at bind time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
