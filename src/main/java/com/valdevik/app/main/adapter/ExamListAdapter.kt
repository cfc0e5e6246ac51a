/*
 * Shows each paper's name and date in item_record rows, with an optional background drawable
 * shared by every row.
 */
package com.valdevik.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.ExamListBean
import com.valdevik.qiangjingxt.R

class ExamListAdapter : BaseQuickAdapter<ExamListBean, BaseViewHolder>(R.layout.item_record) {
    private var itemBackground = 0

    /**
     * A drawable for every row; 0 keeps the layout's own.
     */
    fun setItemBackground(drawable: Int) {
        itemBackground = drawable
        // Rebinds every row, so the new background appears at once.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ExamListBean) {
        if (itemBackground != 0) holder.itemView.setBackgroundResource(itemBackground)
        holder.setText(R.id.tv_name, item.examName)
            .setText(R.id.tv_date, item.examDate)
    }
}
