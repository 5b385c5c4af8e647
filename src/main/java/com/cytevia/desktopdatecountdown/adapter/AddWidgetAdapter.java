/*
 * Renders each EventModel as a countdown row with its title, target date with weekday, a keyword
 * label and a day count. A tick shows only while the item is selected.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.EventModel;

import java.util.List;

public class AddWidgetAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> implements LoadMoreModule {

	public AddWidgetAdapter(int layoutResId, List<EventModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, EventModel item) {
		String keyWord = item.getKeyword();
		// A null keyword or "已经" gets the second color. Any other keyword, "就在今天" included, gets
		// the first, so today's events share the future-event color.
		if (keyWord != null && !keyWord.equals("已经")) {
			helper.setTextColor(R.id.tv_days, Color.parseColor("#5E78FF"));
			// For "就在今天" the label shown becomes "还有". Only the local variable changes; the model
			// keeps its keyword.
			if (keyWord.equals("就在今天")) {
				keyWord = "还有";
			}
		} else {
			helper.setTextColor(R.id.tv_days, Color.parseColor("#FD8844"));
		}
		String aimTime = item.getUserRemindDateStringWithWeek();

		helper.setText(R.id.tv_title, item.getRemindTitle());

		helper.setText(R.id.tv_aim_time, aimTime);
		helper.setText(R.id.tv_days_tips, keyWord);
		helper.setText(R.id.tv_days, item.getDays());
		// setGone(true) hides the view, so the tick appears only for items whose selected flag is
		// true.
		helper.setGone(R.id.iv_selected, !item.isSelected());
	}

}
