// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served here): only the members
// this app calls. Scroll events of the banner's RecyclerView, and the page that became current.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
