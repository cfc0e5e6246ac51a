/*
 * Holds one read-only message string, passed in at construction.
 */
package com.valdevik.app.bean

class EventProgressBean(val msg: String)
