/*
 * Holds integer result lists for courses and exams, kept separately.
 */
package com.valdevik.app.bean

data class LearnResultBean(
    val courseResult: List<Int>,
    val examResult: List<Int>
)
