/*
 * Builds a category grid in which getIsAllOrAdd picks one of three cell layouts for each
 * ClassifyModel: a plain tag, an "all" cell or an "add" cell. A delete-mode flag, set from
 * outside, decides whether tag cells show a delete badge. convert reads the flag only when a row
 * is bound, so rows already on screen change only after the host refreshes them.
 */
package com.cytevia.desktopdatecountdown.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.utils.LogUtils;

import java.util.List;

/**
 * 分类标签
 */
public class ClassifyAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Delete mode read by convert; it is false until setDeleteStatus changes it.
     */
    private boolean isDeleteStatus;
    public ClassifyAdapter(int layoutResId, List<ClassifyModel> data) {
        super(layoutResId, data);
        // The tag frame and the add cell are both child-click targets, so the host can tell a tag
        // tap from an add tap by view id.
        addChildClickViewIds(R.id.fl_tag);
        addChildClickViewIds(R.id.ll_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel item) {
        // Hiding all three up front matters most for fl_tag, which only kind 0 shows again.
        // Without it, a recycled holder could keep a tag visible on an "all" or "add" cell.
        helper.setGone(R.id.ll_default_all, true);
        helper.setGone(R.id.ll_add, true);
        helper.setGone(R.id.fl_tag, true);

        //isAllOrAdd : 0  标签
        //isAllOrAdd : 1  全部
        //isAllOrAdd : 2  添加
        helper.setGone(R.id.ll_default_all, item.getIsAllOrAdd() != 1);
        helper.setGone(R.id.ll_add, item.getIsAllOrAdd() != 2);


        // For example, kind 1 leaves only ll_default_all visible and kind 2 leaves only ll_add.
        // Only kind 0 sets the name and handles the delete badge.
        if (item.getIsAllOrAdd() == 0) {
            helper.setText(R.id.tv_tag, item.getRemindTypeName());
            helper.setGone(R.id.fl_tag, false);
            LogUtils.e(new Gson().toJson(item));
            // Only tags with isDefault 1 can show the delete badge, and only while delete mode is
            // on. All other tags keep it hidden.
            if (item.getIsDefault() == 1) {
                helper.setGone(R.id.iv_delete,!isDeleteStatus());
            } else {
                helper.setGone(R.id.iv_delete, true);
            }
        }
    }

    public boolean isDeleteStatus() {
        return isDeleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        isDeleteStatus = deleteStatus;
    }
}
