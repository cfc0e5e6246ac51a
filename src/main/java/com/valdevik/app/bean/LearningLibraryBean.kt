/*
 * An empty class: it declares no constructor parameters or members.
 */
package com.valdevik.app.bean

class LearningLibraryBean
