package com.valdevik.app.main.activity

import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * A Banner from a layout has unknown type arguments; this sets an adapter on it all the same.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Banner<*, *>.setAdapter(adapter: BannerAdapter<T, *>) {
    (this as Banner<T, BannerAdapter<T, *>>).setAdapter(adapter)
}
