/*
 * Holds one speaker's profile as read-only values; nothing in this file computes, checks or
 * changes any of them.
 */
package com.valdevik.app.bean

/**
 * All fourteen properties are non-null, so every value must be given to build an instance.
 */
data class TeacherBean(
    val awards: String,
    val host_project: String,
    val is_open: String,
    val isindex: Int,
    val lecture_type: String,
    val position_title: String,
    val research_areas: String,
    val research_results: String,
    val speaker_code: String,
    val speaker_introdufirst: String,
    val speaker_introdufirstphoto: String,
    val speaker_name: String,
    val tcoursetype: String,
    val work_unit: String
)
