// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served here): only the members
// this app calls. Makes the holder of a page from the page view inflated from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
