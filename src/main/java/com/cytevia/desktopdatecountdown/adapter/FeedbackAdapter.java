/*
 * Draws the feedback type tags for a single-choice picker. Each FeedbackTypeModel shows its type
 * name, and its selected flag switches the text color and background shape together. Keeping only
 * one item selected is left to whatever code sets the flags.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.FeedbackTypeModel;

import java.util.List;

//建议反馈单选标签
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackTypeModel, BaseViewHolder> implements LoadMoreModule {

	public FeedbackAdapter(int layoutResId, List<FeedbackTypeModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, FeedbackTypeModel item) {
		helper.setText(R.id.tv_tag, item.getTypeName());
		// Each branch sets both the color and the background, so a recycled view never keeps the
		// look of the other state.
		if (item.isSelected()) {
			helper.setTextColor(R.id.tv_tag, Color.parseColor("#FFFFFF"));
			helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_blue_four);
		} else {
			helper.setTextColor(R.id.tv_tag, Color.parseColor("#999999"));
			helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_gray_four);
		}
	}

}
