// Stand-in for SmartRefreshLayout 1.x: SwipeRefreshLayout inside, load-more on RecyclerView scroll.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), RefreshLayout {
    private val swipe = SwipeRefreshLayout(context)
    private var loadMoreListener: OnLoadMoreListener? = null
    private var loadMoreEnabled = true
    private var loading = false
    var isNoMoreData = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        val child = getChildAt(0) ?: return
        removeView(child)
        swipe.addView(child)
        addView(swipe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Load-more needs a downward scroll to the end of a RecyclerView inside the first child,
        // so a list too short to scroll never loads more; the library also loads on a pull-up
        // drag.
        findRecycler(child)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val l = loadMoreListener ?: return
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreEnabled && !loading && !isNoMoreData) {
                    loading = true
                    l.onLoadMore(this@SmartRefreshLayout)
                }
            }
        })
    }

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    /**
     * These setters return Unit; the library's return the RefreshLayout.
     */
    fun setOnRefreshListener(l: OnRefreshListener) {
        swipe.setOnRefreshListener { l.onRefresh(this) }
    }

    fun setOnLoadMoreListener(l: OnLoadMoreListener) { loadMoreListener = l }

    fun setEnableRefresh(enable: Boolean) { swipe.isEnabled = enable }

    fun setEnableLoadMore(enable: Boolean) { loadMoreEnabled = enable }

    fun finishRefresh() { swipe.isRefreshing = false }

    fun finishRefresh(delayed: Int) { postDelayed({ swipe.isRefreshing = false }, delayed.toLong()) }

    fun finishLoadMore() { loading = false }

    fun finishLoadMore(delayed: Int) { postDelayed({ loading = false }, delayed.toLong()) }

    fun finishLoadMoreWithNoMoreData() {
        loading = false
        isNoMoreData = true
    }

    fun resetNoMoreData() { isNoMoreData = false }
}
