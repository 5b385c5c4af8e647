// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served here): only the members
// this app calls. The holder of one banner page: initView() runs when it is created, updateUI()
// each time a page's item is bound to it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
