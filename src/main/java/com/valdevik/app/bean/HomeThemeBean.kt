/*
 * A list of themes; each Data has a mutable num plus code and name.
 */
package com.valdevik.app.bean

class HomeThemeBean(val list: List<Data>) {
    class Data(var num: Int, val type_code: String, val type_name: String)
}
