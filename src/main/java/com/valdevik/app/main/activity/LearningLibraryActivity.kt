/*
 * Plain screen titled 学习书库; only the title and back arrow appear.
 */
package com.valdevik.app.main.activity

class LearningLibraryActivity : PlainActivity("学习书库")
