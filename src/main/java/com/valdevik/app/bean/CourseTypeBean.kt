/*
 * Models a course type whose list holds child types of the same shape, nesting into a tree.
 */
package com.valdevik.app.bean

data class CourseTypeBean(
    val list: List<CourseTypeBean>,
    val t_course_type: Int,
    val t_id: Int,
    val id: String,
    val type_code: String,
    val type_img: String,
    var is_sel: Boolean,
    val type_name: String
)
