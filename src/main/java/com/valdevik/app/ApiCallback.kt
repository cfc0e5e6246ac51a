/*
 * Base for request callbacks: subclasses take the payload in onSuccess, while onError by default
 * shows the failure's message as a short toast, which overrides may call through super.
 */
package com.valdevik.app

import com.blankj.utilcode.util.ToastUtils
import com.valdevik.app.core.exception.RequestException

/**
 * toast false keeps a failure silent.
 */
abstract class ApiCallback<T>(private val toast: Boolean = true) {
    abstract fun onSuccess(t: T)

    open fun onError(e: RequestException) {
        if (toast) ToastUtils.showShort(e.message)
    }
}
