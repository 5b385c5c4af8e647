/*
 * Binds the activity_modify_password layout to typed fields. inflate inflates the layout without
 * attaching it through the inflater, attaches it by hand if asked, then calls bind. bind looks up
 * sixteen child views by id and throws, naming the first one absent. Twelve EditTexts come in one,
 * two, three and four sets, each with a plain, an Origin and an Again field, alongside the back
 * image, the title text, the forget-password text and the save text. The title views are looked up
 * directly here rather than through a nested CommonTitleBinding.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view passed to bind, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etFourAgain;

  @NonNull
  public final EditText etFourOrigin;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etOneAgain;

  @NonNull
  public final EditText etOneOrigin;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etThreeAgain;

  @NonNull
  public final EditText etThreeOrigin;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final EditText etTwoAgain;

  @NonNull
  public final EditText etTwoOrigin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSave;

  /**
   * Private: only bind creates instances, after every argument has been null-checked.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etFour, @NonNull EditText etFourAgain, @NonNull EditText etFourOrigin,
      @NonNull EditText etOne, @NonNull EditText etOneAgain, @NonNull EditText etOneOrigin,
      @NonNull EditText etThree, @NonNull EditText etThreeAgain, @NonNull EditText etThreeOrigin,
      @NonNull EditText etTwo, @NonNull EditText etTwoAgain, @NonNull EditText etTwoOrigin,
      @NonNull ImageView ivBack, @NonNull TextView tvCommonTitle, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etFour = etFour;
    this.etFourAgain = etFourAgain;
    this.etFourOrigin = etFourOrigin;
    this.etOne = etOne;
    this.etOneAgain = etOneAgain;
    this.etOneOrigin = etOneOrigin;
    this.etThree = etThree;
    this.etThreeAgain = etThreeAgain;
    this.etThreeOrigin = etThreeOrigin;
    this.etTwo = etTwo;
    this.etTwoAgain = etTwoAgain;
    this.etTwoOrigin = etTwoOrigin;
    this.ivBack = ivBack;
    this.tvCommonTitle = tvCommonTitle;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the binding's root is the
   * layout root, not the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views and only resolves ids, so it also serves a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each search, so a break leaves the absent view's id for the message;
    // lookups stop at the first gap, so one call reports only one missing id.
    missingId: {
      id = R.id.et_four;
      // A view found under this id but of another class fails here with ClassCastException, not
      // with the missing-id error.
      EditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_four_again;
      EditText etFourAgain = ViewBindings.findChildViewById(rootView, id);
      if (etFourAgain == null) {
        break missingId;
      }

      id = R.id.et_four_origin;
      EditText etFourOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etFourOrigin == null) {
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

      id = R.id.et_one_origin;
      EditText etOneOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etOneOrigin == null) {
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

      id = R.id.et_three_origin;
      EditText etThreeOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etThreeOrigin == null) {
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

      id = R.id.et_two_origin;
      EditText etTwoOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etTwoOrigin == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayoutCompat
      // throws ClassCastException only after all sixteen lookups succeed.
      return new ActivityModifyPasswordBinding((LinearLayoutCompat) rootView, etFour, etFourAgain,
          etFourOrigin, etOne, etOneAgain, etOneOrigin, etThree, etThreeAgain, etThreeOrigin, etTwo,
          etTwoAgain, etTwoOrigin, ivBack, tvCommonTitle, tvForgetPassword, tvSave);
    }
    // Turns the numeric id into its resource name, so the message reads as a layout id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
