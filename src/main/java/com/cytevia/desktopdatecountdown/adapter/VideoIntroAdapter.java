/*
 * Binds tutorial items into a plain list, putting only each UseTutorialModel's help name into the
 * title view. No child-click views are registered in this adapter.
 */
package com.cytevia.desktopdatecountdown.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;

import java.util.List;

public class VideoIntroAdapter extends BaseQuickAdapter<UseTutorialModel, BaseViewHolder> implements LoadMoreModule {

    public VideoIntroAdapter(int layoutResId, List<UseTutorialModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseTutorialModel item) {
        helper.setText(R.id.tv_title, item.getHelpName());
    }

}
