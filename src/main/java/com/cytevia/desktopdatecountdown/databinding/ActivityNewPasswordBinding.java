/*
 * Binds the eleven views of the activity_new_password layout: eight EditTexts, a back ImageView
 * and two TextViews, all under a LinearLayoutCompat root. inflate creates the tree, optionally
 * adds it to a parent, and delegates to bind. bind resolves the views in a fixed order and builds
 * the binding only when all of them exist, so a caller never sees a partly filled instance. Every
 * view field is public and final, so it is set once here and read directly by callers afterwards.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etFourAgain;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etOneAgain;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etThreeAgain;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final EditText etTwoAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters are positional, and eight of them share the EditText type. Swapping two of them
   * still compiles but wires fields to the wrong views, so their order must match the call in
   * bind.
   */
  private ActivityNewPasswordBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etFour,
      @NonNull EditText etFourAgain, @NonNull EditText etOne, @NonNull EditText etOneAgain,
      @NonNull EditText etThree, @NonNull EditText etThreeAgain, @NonNull EditText etTwo,
      @NonNull EditText etTwoAgain, @NonNull ImageView ivBack, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etFour = etFour;
    this.etFourAgain = etFourAgain;
    this.etOne = etOne;
    this.etOneAgain = etOneAgain;
    this.etThree = etThree;
    this.etThreeAgain = etThreeAgain;
    this.etTwo = etTwo;
    this.etTwoAgain = etTwoAgain;
    this.ivBack = ivBack;
    this.tvCommonTitle = tvCommonTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent only controls the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed. For example, if et_one is absent, et_four and et_four_again
    // have already been found, id holds R.id.et_one, and et_three and every later view are never
    // searched for.
    missingId: {
      id = R.id.et_four;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException at this assignment rather than returning null.
      EditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_four_again;
      EditText etFourAgain = ViewBindings.findChildViewById(rootView, id);
      if (etFourAgain == null) {
        break missingId;
      }

      id = R.id.et_one;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_one_again;
      EditText etOneAgain = ViewBindings.findChildViewById(rootView, id);
      if (etOneAgain == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_three_again;
      EditText etThreeAgain = ViewBindings.findChildViewById(rootView, id);
      if (etThreeAgain == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.et_two_again;
      EditText etTwoAgain = ViewBindings.findChildViewById(rootView, id);
      if (etTwoAgain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityNewPasswordBinding((LinearLayoutCompat) rootView, etFour, etFourAgain,
          etOne, etOneAgain, etThree, etThreeAgain, etTwo, etTwoAgain, ivBack, tvCommonTitle,
          tvSave);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view,
    // for example one ending in id/et_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
