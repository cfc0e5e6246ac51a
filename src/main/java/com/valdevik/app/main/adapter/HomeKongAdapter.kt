/*
 * A grid of shortcut tiles, each bound from a HomeKongBean's icon resource and title.
 */
package com.valdevik.app.main.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.HomeKongBean
import com.valdevik.qiangjingxt.R

/**
 * A tap opens the shortcut's screen; a shortcut without one does nothing.
 */
class HomeKongAdapter : BaseQuickAdapter<HomeKongBean, BaseViewHolder>(R.layout.item_home_kong) {
    init {
        // Registered once in init; a tap builds an Intent from the adapter's context and the
        // tile's act class.
        setOnItemClickListener { _, _, position ->
            data[position].act?.let { context.startActivity(Intent(context, it)) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeKongBean) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.title)
    }
}
