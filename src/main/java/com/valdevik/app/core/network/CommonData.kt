/*
 * Wraps each reply's code, message and payload; out T makes it covariant.
 */
package com.valdevik.app.core.network

/**
 * The envelope of every reply; code 200 means success.
 */
class CommonData<out T>(val code: Int, val msg: String?, val data: T) {
    companion object {
        const val SUCCESS = 200
    }
}
