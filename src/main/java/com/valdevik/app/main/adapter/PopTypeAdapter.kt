/*
 * Lists paper categories as plain text: the root of item_history is a TextView that gets each
 * entry's type_name.
 */
package com.valdevik.app.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.qiangjingxt.R

class PopTypeAdapter : BaseQuickAdapter<ZtjsBean.Data, BaseViewHolder>(R.layout.item_history) {
    override fun convert(holder: BaseViewHolder, item: ZtjsBean.Data) {
        (holder.itemView as TextView).text = item.type_name
    }
}
