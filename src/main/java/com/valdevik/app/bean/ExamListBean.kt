/*
 * Holds a paper's id, name, date and author as read-only strings.
 */
package com.valdevik.app.bean

class ExamListBean(val examID: String, val examName: String, val examDate: String, val author: String)
