/*
 * Renders tutorial category tags. Each UseTutorialModel shows its type name in either a
 * selected-style or an unselected-style text view, chosen by its selected flag, and the other view
 * is hidden.
 */
package com.cytevia.desktopdatecountdown.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;

import java.util.List;

//使用帮助视频分类标签


public class VideoTagAdapter extends BaseQuickAdapter<UseTutorialModel, BaseViewHolder> implements LoadMoreModule {

    public VideoTagAdapter(int layoutResId, List<UseTutorialModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseTutorialModel item) {
        // Only the visible view receives the name, and the hidden one keeps its old text while it
        // stays gone. This adapter reads getTypeName, while the list adapter reads getHelpName
        // from the same model type.
        if (item.isSelected()) {
            helper.setText(R.id.tv_selected, item.getTypeName());
            helper.setGone(R.id.tv_selected, false);
            helper.setGone(R.id.tv_un_selected, true);
        } else {
            helper.setText(R.id.tv_un_selected, item.getTypeName());
            helper.setGone(R.id.tv_selected, true);
            helper.setGone(R.id.tv_un_selected, false);
        }
    }

}
