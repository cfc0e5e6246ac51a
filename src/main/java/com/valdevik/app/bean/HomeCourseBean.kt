/*
 * Wraps a list of course groups; in each group only num and is_show_title can be reassigned.
 */
package com.valdevik.app.bean

data class HomeCourseBean(
    val list: List<Data>
) {
    data class Data(
        var num: Int,
        val list: List<CourseBean>,
        val type_code: String,
        val type_name: String,
        val topic_name: String,
        var is_show_title: Boolean,
        val topic_cname: String
    )
}
