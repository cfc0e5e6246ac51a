/*
 * Nests Data, which holds one record's name and time as strings.
 */
package com.valdevik.app.bean

/**
 * One page of learning records, courses or exams alike.
 */
class LearningProgressBean(val list: List<Data>) {
    class Data(val name: String, val time: String)
}
