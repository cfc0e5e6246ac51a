/*
 * Plain screen titled 我的收藏, showing just that title and back arrow.
 */
package com.valdevik.app.main.activity

class CollectionActivity : PlainActivity("我的收藏")
