/*
 * Plain screen titled 学习计划; only the title and back arrow appear.
 */
package com.valdevik.app.main.activity

class StudyPlanActivity : PlainActivity("学习计划")
