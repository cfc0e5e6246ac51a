/*
 * A reply's code with its message; launchNet uses -1 for calls that failed.
 */
package com.valdevik.app.core.exception

class RequestException(val code: Int, message: String?) : Exception(message)
