/*
 * Binds a learning record's name and time into item_record rows, the same way
 * LearningVideoRecordAdapter does.
 */
package com.valdevik.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.LearningProgressBean
import com.valdevik.qiangjingxt.R

class LearningExamRecordAdapter : BaseQuickAdapter<LearningProgressBean.Data, BaseViewHolder>(R.layout.item_record) {
    override fun convert(holder: BaseViewHolder, item: LearningProgressBean.Data) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_date, item.time)
    }
}
