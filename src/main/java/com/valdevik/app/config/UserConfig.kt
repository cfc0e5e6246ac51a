/*
 * Reads account and token from SPUtils' default store on every call, with no copy kept in memory.
 */
package com.valdevik.app.config

import com.blankj.utilcode.util.SPUtils

/**
 * The signed-in user's values as stored on the device; empty when no one is signed in.
 */
object UserConfig {
    fun getAccount(): String = SPUtils.getInstance().getString("account", "")

    fun getToken(): String = SPUtils.getInstance().getString("token", "")
}
