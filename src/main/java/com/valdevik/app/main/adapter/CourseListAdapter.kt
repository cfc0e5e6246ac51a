/*
 * Binds each CourseBean into an item_course row: name and speaker go to text views, and the cover
 * url is loaded through ImageLoader.
 */
package com.valdevik.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.ImageLoader
import com.valdevik.app.bean.CourseBean
import com.valdevik.qiangjingxt.R

class CourseListAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_name, item.course_name)
            .setText(R.id.tv_speaker, item.course_speakname)
        // iv_cover has to be an ImageView, since ImageLoader.load takes one.
        ImageLoader.load(holder.getView(R.id.iv_cover), item.course_image)
    }
}
