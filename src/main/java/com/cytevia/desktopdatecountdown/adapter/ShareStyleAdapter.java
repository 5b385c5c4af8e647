/*
 * Shows the widget style choices for sharing. Each WidgetModel gets a rounded background image, a
 * VIP badge, a selection frame and sample text colored from the model. A single adapter-wide font
 * style picks which of the three constructor typefaces applies to every row's sample text. convert
 * reads the style only when a row is bound, so after setFontStyle the host has to refresh rows
 * before the new typeface appears.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareStyleAdapter extends BaseQuickAdapter<WidgetModel, BaseViewHolder> implements LoadMoreModule {
	/**
	 * Three caller-supplied typefaces, chosen by font style values 1, 2 and 3 in that order.
	 */
	private final Typeface typeface1;
	private final Typeface typeface2;
	private final Typeface typeface3;
	//字体样式 1默认
	private int fontStyle = 1;

	public ShareStyleAdapter(int layoutResId, List<WidgetModel> data, Typeface typeface1, Typeface typeface2,
							 Typeface typeface3) {
		super(layoutResId, data);
		this.typeface1 = typeface1;
		this.typeface2 = typeface2;
		this.typeface3 = typeface3;
	}

	@Override
	protected void convert(BaseViewHolder helper, WidgetModel item) {
		// The VIP badge is hidden when isFee is 0 and shown for any other value.
		helper.setGone(R.id.iv_vip, item.getIsFee() == 0);
		// The background is center-cropped, then all corners are rounded at 10 dp, converted to
		// pixels with the adapter's context.
		Glide.with(MyApplication.getInstance()).load(item.getBackgroundUrl())
				.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
						new RoundedCornersTransformation(CommonUtils.dpToPx(getContext(), 10), 0,
								RoundedCornersTransformation.CornerType.ALL))))
				.into((ImageView) helper.getView(R.id.iv_bg));
		helper.setGone(R.id.fl_selected, !item.isSelected());
		TextView tv_show = helper.getView(R.id.tv_show);
		// getNumTextColor must return a string that Color.parseColor accepts, such as #RRGGBB or
		// #AARRGGBB; otherwise the call throws. The same color is used for both the number and the
		// tips text.
		tv_show.setTextColor(Color.parseColor(item.getNumTextColor()));
		helper.setTextColor(R.id.tv_show_tips, Color.parseColor(item.getNumTextColor()));
		// A style other than 1, 2 or 3 sets no typeface. The view then keeps the one it last had,
		// which on a recycled holder may come from an earlier style.
		if (getFontStyle() == 1) {
			tv_show.setTypeface(typeface1);
		}
		if (getFontStyle() == 2) {
			tv_show.setTypeface(typeface2);
		}
		if (getFontStyle() == 3) {
			tv_show.setTypeface(typeface3);
		}
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

}
