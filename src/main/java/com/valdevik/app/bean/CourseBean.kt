/*
 * Describes a course or video as returned by the progress, live-class and related-course
 * endpoints. All of its fields are read-only.
 */
package com.valdevik.app.bean

/**
 * list and data hold nested CourseBean instances, so this one type serves both as a single item
 * and as a page of items. course_length is typed Any, so callers must check its runtime type
 * before using it.
 */
class CourseBean(
    val list: ArrayList<CourseBean>,
    val data: ArrayList<CourseBean>, val cid: Int, val cours_keywords: String,
    val course_id: String, val course_image: String, val course_intro: String, val course_length: Any,
    val course_name: String, val course_no: String, val course_speak: String, val course_speakname: String,
    val cpdf_url: String, val cwppt_url: String, val first_parentcode: String, val is_free: String,
    val isindex: String, val map_parentcode: String, val parent_code: String, val position_title: String,
    val update_time: String, val video_intro: String, val video_url: String,
    val every_name: String, val xl_courseid: String,
    val videoName: String, val videoCode: String,
    val speaker_name:String, val collect_date:String
) {}
