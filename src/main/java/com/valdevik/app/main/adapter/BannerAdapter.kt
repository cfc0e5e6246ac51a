/*
 * An image banner adapter over url strings; each bind rounds the view's corners, then loads the
 * url through ImageLoader.
 */
package com.valdevik.app.main.adapter

import com.valdevik.app.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils

/**
 * Image banners with corners rounded by radius dp.
 */
class BannerAdapter(images: List<String>, private val radius: Int) : BannerImageAdapter<String>(images) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        // radius is given in dp and converted to pixels on every bind.
        BannerUtils.setBannerRound(holder.imageView, BannerUtils.dp2px(radius.toFloat()).toFloat())
        ImageLoader.load(holder.imageView, data)
    }
}
