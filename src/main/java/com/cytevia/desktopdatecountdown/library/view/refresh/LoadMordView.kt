/*
 * Footer for pull-up load-more that shows a status text, a progress bar and a success icon. Child
 * views are looked up in onFinishInflate, so the callbacks, which dereference them with !!, must
 * only run after inflation. Text comes from an optional list set by setTvName: index 0 while
 * pulling short of the footer height, index 1 once past it, and index 2 while loading. A null or
 * too-short list falls back to built-in Chinese text. onComplete swaps the progress bar for the
 * success icon, and onPrepare, onReset and dragging hide the icon again.
 */
package com.cytevia.desktopdatecountdown.library.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cytevia.desktopdatecountdown.R

class LoadMordView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SwipeLoadMoreFooterLayout(context, attrs, defStyleAttr) {
    private var tvLoadMore: TextView? = null
    private var ivSuccess: ImageView? = null
    private var progressBar: ProgressBar? = null

    private var list: List<String>? = null

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in the
     * text.
     */
    fun setTvName(list: List<String>) {
        this.list = null
        this.list = list
    }

    private val mFooterHeight: Int

    init {
        mFooterHeight = resources.getDimensionPixelOffset(R.dimen.load_more_footer_height_classic)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tvLoadMore = findViewById<View>(R.id.tvLoadMore) as TextView
        ivSuccess = findViewById<View>(R.id.ivSuccess) as ImageView
        progressBar = findViewById<View>(R.id.progressbar) as ProgressBar
    }

    override fun onPrepare() {
        ivSuccess!!.visibility = View.GONE
    }

    override fun onMove(y: Int, isComplete: Boolean, automatic: Boolean) {
        if (!isComplete) {
            ivSuccess!!.visibility = View.GONE
            progressBar!!.visibility = View.GONE
            // y is negative when pulled up, so -y is the pull distance. For example, with a 60 px
            // footer height, y = -70 gives 70 ≥ 60 and shows the release text.
            if (-y >= mFooterHeight) {
                if (list != null) {
                    if (list!!.size > 1) {
                        tvLoadMore!!.setText(list!![1])
                    } else {
                        tvLoadMore!!.setText("释放加载更多")
                    }
                } else {
                    tvLoadMore!!.setText("释放加载更多")
                }
            } else {
                if (list != null) {
                    if (list!!.size > 0) {
                        tvLoadMore!!.setText(list!![0])
                    } else {
                        tvLoadMore!!.setText("上拉加载更多")
                    }
                } else {
                    tvLoadMore!!.setText("上拉加载更多")
                }

            }
        }
    }

    override fun onLoadMore() {
        if (list != null) {
            if (list!!.size > 2) {
                tvLoadMore!!.setText(list!![2])
            } else {
                tvLoadMore!!.setText("正在加载...")
            }
        } else {
            tvLoadMore!!.setText("正在加载...")
        }
        progressBar!!.visibility = View.VISIBLE
    }

    override fun onRelease() {

    }

    override fun onComplete() {
        progressBar!!.visibility = View.GONE
        ivSuccess!!.visibility = View.VISIBLE
    }

    override fun onReset() {
        ivSuccess!!.visibility = View.GONE
    }
}
