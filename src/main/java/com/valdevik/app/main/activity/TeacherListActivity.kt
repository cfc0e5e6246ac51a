/*
 * Plain screen titled 专家导航, showing just that title and back arrow.
 */
package com.valdevik.app.main.activity

class TeacherListActivity : PlainActivity("专家导航")
