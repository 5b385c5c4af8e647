/*
 * Binds message rows: title, creation time and description go into text views, and a cover image
 * loads from the item's URL. A status marker is shown or hidden according to the item's status
 * value.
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
import com.cytevia.desktopdatecountdown.model.MessageModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(int layoutResId, List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_desc, item.getTitleDesc());

        // Glide center-crops the image, then rounds only the top corners at a 10 dp radius with no
        // margin. The radius is converted to pixels using the adapter's context. Because the
        // request is tied to the application instance, it follows the application's lifecycle
        // rather than the hosting screen's.
        Glide.with(MyApplication.getInstance()).load(item.getTitleUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(getContext(), 10), 0,
                                RoundedCornersTransformation.CornerType.TOP))))
                .into((ImageView) helper.getView(R.id.iv_bg));

        // The status marker is hidden when status is 1 and visible for any other value, 0
        // included.
        helper.setGone(R.id.iv_status, item.getStatus() == 1);
    }

}
