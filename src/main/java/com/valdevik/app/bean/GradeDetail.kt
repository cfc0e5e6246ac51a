/*
 * A grade's test date, score and exam name, all as strings.
 */
package com.valdevik.app.bean

data class GradeDetail(val test_date: String, val score: String, val exam_name: String)
