/*
 * A WebView that owns a ProgressBar child along its top edge. Callers push load progress through
 * showProgress and hide the bar with dissmissProgressBar.
 */
package com.cytevia.desktopdatecountdown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin horizontal progress bar along its top edge.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a determinate bar. With max 100 a progress value reads as a
        // percentage, e.g. 40 fills two fifths.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's LayoutParams take width, height, x and y. Here the bar is full width, 3 dp
        // tall (6 px at density 2) and pinned at the top-left.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
    }

    /**
     * Each call makes the bar visible again, so it reappears on the next load after being hidden.
     */
    public void showProgress(int progress) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(progress);
    }

    public void dissmissProgressBar() {
        progressBar.setVisibility(GONE);
    }
}
