/*
 * Binds the home list's multi-type rows, each type to its own layout, reading only the HomeBean
 * field that matches the row's type.
 */
package com.valdevik.app.main.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.HomeBean
import com.valdevik.qiangjingxt.R

/**
 * Rows of the home list: 3 the teachers, 4 a numbered theme, 5 a course section.
 */
class HomeAdapter : BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder>() {
    init {
        addItemType(3, R.layout.item_home_teacher)
        addItemType(4, R.layout.item_home_theme)
        addItemType(5, R.layout.item_home_course)
    }

    override fun convert(holder: BaseViewHolder, item: HomeBean) {
        when (item.itemType) {
            // Each type needs its field set; !! throws on a row whose field is null. Teacher names
            // are joined with two spaces.
            3 -> holder.setText(R.id.tv_title, item.teacherBean!!.list.joinToString("  ") { it.speaker_name })
            // A theme with num 2 and type_name X reads "2. X".
            4 -> holder.setText(R.id.tv_title, "${item.themeBean!!.num}. ${item.themeBean.type_name}")
            // The section title, then one course name per line in tv_content.
            5 -> holder.setText(R.id.tv_title, item.courseBean!!.type_name)
                .setText(R.id.tv_content, item.courseBean.list.joinToString("\n") { it.course_name })
        }
    }
}
