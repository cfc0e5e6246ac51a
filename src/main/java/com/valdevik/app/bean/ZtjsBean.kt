/*
 * Wraps a list of category entries; Data compares by type_code and type_name.
 */
package com.valdevik.app.bean

class ZtjsBean(val data: List<Data>) {
    data class Data(val type_code: String, val type_name: String)
}
