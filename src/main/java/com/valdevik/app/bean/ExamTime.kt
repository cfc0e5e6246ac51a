/*
 * Three read-only counts; as a data class, equality compares all three.
 */
package com.valdevik.app.bean

data class ExamTime(val zhzcCount: Int, val ztjsCount: Int, val mrytCount: Int)
