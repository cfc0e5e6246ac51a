/*
 * Plain screen titled 搜索, showing just that title and back arrow.
 */
package com.valdevik.app.main.activity

class SearchActivity : PlainActivity("搜索")
