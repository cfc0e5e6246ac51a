/*
 * Pairs a code, message and count with a list of exam records held as nested Data entries.
 */
package com.valdevik.app.bean

data class CreatExamBean(
    val code: String,
    val count: Int,
    val `data`: List<Data>,
    val msg: String
) {
    /**
     * One exam record; extField and uuid are typed Any, so they accept any non-null value.
     */
    data class Data(
        val author: String,
        val examDate: String,
        val examID: String,
        val examName: String,
        val examStyle: Int,
        val examtypeII: String,
        val examtypecode: String,
        val extField: Any,
        val str: String,
        val templateCode: String,
        val timeLimit: Int,
        val uuid: Any
    )
}
