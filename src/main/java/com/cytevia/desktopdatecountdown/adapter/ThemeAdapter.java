/*
 * Shows the theme gallery: each ThemeModel gets its name, a background image loaded from its URL,
 * and a VIP sign that shows unless the theme's fee flag is 0.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.ThemeModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ThemeAdapter extends BaseQuickAdapter<ThemeModel, BaseViewHolder> implements LoadMoreModule {

    public ThemeAdapter(int layoutResId, List<ThemeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeModel item) {
        helper.setText(R.id.tv_title, item.getThemeName());


        // The image is center-cropped to the view first, then all four corners are rounded at 10
        // dp. The order matters: rounding before cropping would let the crop cut the rounded
        // corners off. The request follows the application's lifecycle, not the screen's.
        Glide.with(MyApplication.getInstance()).load(item.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(getContext(), 10), 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into((ImageView) helper.getView(R.id.iv_bg));

        // isFee 0 hides the sign. Any other value shows it.
        helper.setGone(R.id.iv_vip_sign, item.getIsFee()==0);
    }

}
