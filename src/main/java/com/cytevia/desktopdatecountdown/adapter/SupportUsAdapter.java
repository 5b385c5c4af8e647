/*
 * Lists supporters: each SupportMemberModel shows a circle-cropped avatar, a name, a remark and a
 * line built from the paid price.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.SupportMemberModel;

import java.util.List;

public class SupportUsAdapter extends BaseQuickAdapter<SupportMemberModel, BaseViewHolder> implements LoadMoreModule {

    public SupportUsAdapter(int layoutResId, List<SupportMemberModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportMemberModel item) {
        // If the avatar load fails, Glide shows icon_default_avatar in its place.
        Glide.with(MyApplication.getInstance()).load(item.getAvatar()).error(R.mipmap.icon_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nick_name, item.getUsername());
        helper.setText(R.id.tv_desc, item.getRemark());
        // Concatenation inserts the string form of getPayPrice between the two literals, whatever
        // type that value has.
        helper.setText(R.id.tv_paid, "支持" + item.getPayPrice() + "元");
    }

}
