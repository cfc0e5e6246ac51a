/*
 * Holds one subject type's course and exam counts, plus its code and names.
 */
package com.valdevik.app.bean

data class TopSubject(
    val course_num: Int,
    val exam_num: Int,
    val type_code: String,
    val type_name: String,
    val course_typename: String
)
