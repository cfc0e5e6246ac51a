/*
 * Pairs a title and an integer icon with a nullable Class reference.
 */
package com.valdevik.app.bean

class HomeKongBean(val title: String, val icon: Int, val act: Class<*>?) {
}
