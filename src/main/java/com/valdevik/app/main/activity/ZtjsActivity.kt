/*
 * Plain screen titled 专题竞赛; only the title and back arrow appear.
 */
package com.valdevik.app.main.activity

class ZtjsActivity : PlainActivity("专题竞赛")
