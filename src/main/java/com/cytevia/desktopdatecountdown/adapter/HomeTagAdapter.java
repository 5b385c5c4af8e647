/*
 * Renders category tags as two stacked text views, one styled as selected and one as unselected.
 * The item's selected flag decides which view is visible and receives the ClassifyModel's name.
 */
package com.cytevia.desktopdatecountdown.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;

import java.util.List;

//分类标签选择


public class HomeTagAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> implements LoadMoreModule {

    public HomeTagAdapter(int layoutResId, List<ClassifyModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel item) {
        // Only the visible view gets the name. The hidden view keeps whatever text it had from an
        // earlier binding, but it stays gone.
        if (item.isSelected()) {
            helper.setText(R.id.tv_selected, item.getRemindTypeName());
            helper.setGone(R.id.tv_selected, false);
            helper.setGone(R.id.tv_un_selected, true);
        } else {
            helper.setText(R.id.tv_un_selected, item.getRemindTypeName());
            helper.setGone(R.id.tv_selected, true);
            helper.setGone(R.id.tv_un_selected, false);
        }
    }

}
