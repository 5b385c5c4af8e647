// Stand-in for BannerViewPager (com.zhpan.bannerview, not served here): only the members this app
// calls. The holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Finds a view of the page. */
    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
