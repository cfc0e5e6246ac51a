/*
 * Wraps the list of TeacherBean entries that the home teacher row shows.
 */
package com.valdevik.app.bean

class HomeTeacherBean(val list: List<TeacherBean>)
