/*
 * Wraps an inflated item_support_us_header layout and exposes fourteen child views: one EditText,
 * six LinearLayoutCompat containers and seven TextViews, all found by id under a
 * LinearLayoutCompat root. inflate creates the view tree and hands the root to bind. bind looks up
 * every child in a fixed order and builds the object only when all are present. When a child is
 * absent, bind throws a NullPointerException that names the first missing id, so a layout edit
 * that drops or renames a view surfaces at bind time rather than at later use.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

public final class ItemSupportUsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayoutCompat llEncourageTips;

  @NonNull
  public final LinearLayoutCompat llOnePrice;

  @NonNull
  public final LinearLayoutCompat llOtherPrice;

  @NonNull
  public final LinearLayoutCompat llOtherPriceShow;

  @NonNull
  public final LinearLayoutCompat llThreePrice;

  @NonNull
  public final LinearLayoutCompat llTwoPrice;

  @NonNull
  public final TextView tvOnePrice;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvOtherPriceTips;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvThreePrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTwoPrice;

  /**
   * Private; bind is the only caller and passes it fourteen children that have all been checked
   * for null, plus the root.
   */
  private ItemSupportUsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etRemark, @NonNull LinearLayoutCompat llEncourageTips,
      @NonNull LinearLayoutCompat llOnePrice, @NonNull LinearLayoutCompat llOtherPrice,
      @NonNull LinearLayoutCompat llOtherPriceShow, @NonNull LinearLayoutCompat llThreePrice,
      @NonNull LinearLayoutCompat llTwoPrice, @NonNull TextView tvOnePrice,
      @NonNull TextView tvOtherPrice, @NonNull TextView tvOtherPriceTips,
      @NonNull TextView tvSupport, @NonNull TextView tvThreePrice, @NonNull TextView tvTips,
      @NonNull TextView tvTwoPrice) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.llEncourageTips = llEncourageTips;
    this.llOnePrice = llOnePrice;
    this.llOtherPrice = llOtherPrice;
    this.llOtherPriceShow = llOtherPriceShow;
    this.llThreePrice = llThreePrice;
    this.llTwoPrice = llTwoPrice;
    this.tvOnePrice = tvOnePrice;
    this.tvOtherPrice = tvOtherPrice;
    this.tvOtherPriceTips = tvOtherPriceTips;
    this.tvSupport = tvSupport;
    this.tvThreePrice = tvThreePrice;
    this.tvTips = tvTips;
    this.tvTwoPrice = tvTwoPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportUsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportUsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the header root, not the parent. That lets
    // bind search from the right view.
    View root = inflater.inflate(R.layout.item_support_us_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportUsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the field order. Each result is checked against its local's declared type, so
    // a view whose class in the layout no longer matches fails with ClassCastException instead of
    // returning null.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_encourage_tips;
      // Found by id like every other child here. Only the root is taken from the argument rather
      // than by lookup.
      LinearLayoutCompat llEncourageTips = ViewBindings.findChildViewById(rootView, id);
      if (llEncourageTips == null) {
        break missingId;
      }

      id = R.id.ll_one_price;
      LinearLayoutCompat llOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (llOnePrice == null) {
        break missingId;
      }

      id = R.id.ll_other_price;
      LinearLayoutCompat llOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPrice == null) {
        break missingId;
      }

      id = R.id.ll_other_price_show;
      LinearLayoutCompat llOtherPriceShow = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPriceShow == null) {
        break missingId;
      }

      id = R.id.ll_three_price;
      LinearLayoutCompat llThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (llThreePrice == null) {
        break missingId;
      }

      id = R.id.ll_two_price;
      LinearLayoutCompat llTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTwoPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_price;
      TextView tvOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePrice == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      TextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_price_tips;
      TextView tvOtherPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_three_price;
      TextView tvThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_two_price;
      TextView tvTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPrice == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root cast is the last check and throws
      // ClassCastException if the layout's top element is not a LinearLayoutCompat.
      return new ItemSupportUsHeaderBinding((LinearLayoutCompat) rootView, etRemark,
          llEncourageTips, llOnePrice, llOtherPrice, llOtherPriceShow, llThreePrice, llTwoPrice,
          tvOnePrice, tvOtherPrice, tvOtherPriceTips, tvSupport, tvThreePrice, tvTips, tvTwoPrice);
    }
    // Only the first failure in lookup order is named. For example, if both ll_two_price and
    // tv_two_price are gone, the message mentions ll_two_price because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
