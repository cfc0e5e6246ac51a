/*
 * Plain screen titled 每日一课; only the title and back arrow appear.
 */
package com.valdevik.app.main.activity

class DailyLessonActivity : PlainActivity("每日一课")
