// Stand-in for zhpan BannerViewPager on top of youth Banner 2.2.3 (its setAdapter is Banner's own).
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

class BannerViewPager<T>(context: Context, attrs: AttributeSet? = null) : Banner<T, BannerAdapter<T, *>>(context, attrs) {
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, e ->
            when (e) {
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_STOP -> stop()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> {}
            }
        })
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        setIndicator(CircleIndicator(context))
        setIndicatorNormalColor(normalColor)
        setIndicatorSelectedColor(checkedColor)
    }

    /**
     * In this stub, create only turns on auto loop and starts, while zhpan's create builds the
     * pager and throws when no adapter was set.
     */
    fun create(): BannerViewPager<T> = apply { isAutoLoop(true); start() }

    fun refreshData(list: List<T>) { setDatas(list) }
}
