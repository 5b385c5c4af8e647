/*
 * Renders recycle-bin events: title, remind date with weekday, keyword, day count and optional
 * content text. tv_top, tv_delete and the content area are child-click targets, so the host can
 * handle each one separately. The DraggableModule interface gives the adapter the library's drag
 * support.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.List;

//回收站的事件

public class RecycleBinAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> implements LoadMoreModule, DraggableModule {

	public RecycleBinAdapter(int layoutResId, List<EventModel> data) {
		super(layoutResId, data);
		addChildClickViewIds(R.id.tv_top);
		addChildClickViewIds(R.id.tv_delete);
		addChildClickViewIds(R.id.content);
	}

	@Override
	protected void convert(BaseViewHolder helper, EventModel item) {
		// The day count is recolored only when nothing is stored under SHARE_PREFERENCE_THEME.
		// When a value is stored, the view keeps whatever color it already has.
		if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
			if (item.getKeyword() != null && !item.getKeyword().equals("已经")) {
				helper.setTextColor(R.id.tv_days, Color.parseColor("#5E78FF"));
			} else {
				helper.setTextColor(R.id.tv_days, Color.parseColor("#FD8844"));
			}
		}
		// Both views are made visible first, because a recycled holder may still carry the hidden
		// state from a "就在今天" row.
		helper.setGone(R.id.tv_days, false);
		helper.setGone(R.id.tv_day_unit, false);
		helper.setText(R.id.tv_aim_time, item.getUserRemindDateNotifyWithWeek());
		// For "就在今天" the count and its unit are hidden, leaving the keyword. The literal is the
		// receiver of equals, so a null keyword falls through without error.
		if ("就在今天".equals(item.getKeyword())) {
			helper.setGone(R.id.tv_days, true);
			helper.setGone(R.id.tv_day_unit, true);
		}
		helper.setText(R.id.tv_title, item.getRemindTitle());
		helper.setText(R.id.tv_days_tips, item.getKeyword());
		helper.setText(R.id.tv_days, item.getDays());
		helper.setText(R.id.tv_remind_content, item.getRemindContent());
		helper.setGone(R.id.tv_remind_content, TextUtils.isEmpty(item.getRemindContent()));
		// tv_delete is hidden when isTop is 1 and shown for any other value.
		helper.setGone(R.id.tv_delete, item.getIsTop() == 1 ? true : false);

	}


}
