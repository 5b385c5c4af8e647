package com.cytevia.desktopdatecountdown.presenter.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the other version's tab fragments: onLazyLoad runs once, the first time the fragment is
 * both resumed and the visible page of its ViewPager, so a tab loads its data only when it is
 * first shown.
 */
public abstract class BaseFragment extends Fragment {

    /** Status bar height in pixels; each fragment sets it in onLazyLoad. */
    protected int statusHeight;
    private boolean loaded;

    public int getStatusHeight() {
        return statusHeight;
    }

    public void setStatusHeight(int statusHeight) {
        this.statusHeight = statusHeight;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!loaded && isResumed() && getUserVisibleHint() && getView() != null) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected abstract void onLazyLoad();
}
