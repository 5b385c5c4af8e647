// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served here): only the members
// this app calls. A tap on the page at position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
