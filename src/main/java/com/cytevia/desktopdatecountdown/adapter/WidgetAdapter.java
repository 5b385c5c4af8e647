/*
 * Binds one WidgetModel per list row for a BaseQuickAdapter. convert loads the item's effect image
 * into iv_bg through Glide and shows or hides the iv_vip_sign badge from the item's fee flag.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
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

public class WidgetAdapter extends BaseQuickAdapter<WidgetModel, BaseViewHolder> implements LoadMoreModule {


    public WidgetAdapter(int layoutResId, @Nullable List<WidgetModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WidgetModel item) {

        // Transformations run in the order given. The bitmap is first scaled to fit, then all four
        // corners are rounded with an 8dp radius converted to pixels and a margin of 0. The
        // request is tied to the application instance, not to the row's own context.
        Glide.with(MyApplication.getInstance()).load(item.getEffectUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new FitCenter(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(getContext(), 8.0F), 0, RoundedCornersTransformation.CornerType.ALL)
                ))).into((ImageView) helper.getView(R.id.iv_bg));
        // setGone hides the badge only when isFee is exactly 0. Any other value, including a
        // negative one, leaves it shown.
        helper.setGone(R.id.iv_vip_sign, item.getIsFee() == 0);
    }
}
