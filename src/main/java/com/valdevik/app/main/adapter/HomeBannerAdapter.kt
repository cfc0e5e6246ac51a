/*
 * Banner adapter over nullable BannerBean items that starts empty; each bind loads banner_url
 * through ImageLoader, or null for a null item.
 */
package com.valdevik.app.main.adapter

import com.valdevik.app.ImageLoader
import com.valdevik.app.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter : BannerImageAdapter<BannerBean?>(mutableListOf()) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean?, position: Int, size: Int) {
        ImageLoader.load(holder.imageView, data?.banner_url)
    }
}
