/*
 * Plain screen titled 资源检索, showing just that title and back arrow.
 */
package com.valdevik.app.main.activity

class DataRetrievalActivity : PlainActivity("资源检索")
