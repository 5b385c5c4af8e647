/*
 * Binds each ClassifyModel to a row in a multi-select tag list. The tag name fills the text view,
 * and the item's selected flag picks one of two round check icons. A tap on the icon comes back as
 * a child click, so the host can flip the flag and redraw the row.
 */
package com.cytevia.desktopdatecountdown.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;

import java.util.List;

//多选分类标签
public class AddEventClassifyAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> implements
		LoadMoreModule {

	public AddEventClassifyAdapter(int layoutResId, List<ClassifyModel> data) {
		super(layoutResId, data);
		// Registers the check icon as a child-click target, so a tap on it reaches the child-click
		// listener and not only the whole-row listener.
		addChildClickViewIds(R.id.iv_select);
	}

	@Override
	protected void convert(BaseViewHolder helper, ClassifyModel item) {
		helper.setText(R.id.tv_tag, item.getRemindTypeName());
		if (item.isSelected()) {
			helper.setImageResource(R.id.iv_select, R.mipmap.icon_round_selected);
		} else {
			helper.setImageResource(R.id.iv_select, R.mipmap.icon_round_un_selected);
		}
	}

}
