/*
 * Renders recycle-bin events with the same views as the other recycle-bin row but no theme-based
 * coloring or drag support. Each row shows title, remind date with weekday, keyword, day count and
 * optional content. tv_top, tv_delete and the content area are child-click targets.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.EventModel;

import java.util.List;

//回收站的事件

public class RecycleBinForDeleteAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> implements LoadMoreModule {

	public RecycleBinForDeleteAdapter(int layoutResId, List<EventModel> data) {
		super(layoutResId, data);
		addChildClickViewIds(R.id.tv_top);
		addChildClickViewIds(R.id.tv_delete);
		addChildClickViewIds(R.id.content);
	}

	@Override
	protected void convert(BaseViewHolder helper, EventModel item) {
		helper.setText(R.id.tv_title, item.getRemindTitle());
		helper.setText(R.id.tv_aim_time, item.getUserRemindDateNotifyWithWeek());
		// Both branches set visibility, so a recycled row that was hidden for "就在今天" shows its
		// count again for any other keyword.
		if (item.getKeyword().equals("就在今天")) {
			helper.setGone(R.id.tv_days, true);
			helper.setGone(R.id.tv_day_unit, true);
		} else {
			helper.setGone(R.id.tv_days, false);
			helper.setGone(R.id.tv_day_unit, false);
		}

		helper.setText(R.id.tv_days_tips, item.getKeyword());

		helper.setText(R.id.tv_days, item.getDays());
		helper.setText(R.id.tv_remind_content, item.getRemindContent());
		// TextUtils.isEmpty treats null and "" alike, so the content line is hidden in both cases.
		helper.setGone(R.id.tv_remind_content, TextUtils.isEmpty(item.getRemindContent()));
		// tv_delete is hidden when isTop is 1 and visible for any other value.
		helper.setGone(R.id.tv_delete, item.getIsTop() == 1 ? true : false);

	}

}
