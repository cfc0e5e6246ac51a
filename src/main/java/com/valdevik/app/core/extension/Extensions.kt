/*
 * Connects Retrofit Deferred calls to ApiCallback inside a coroutine scope, and posts blocks to
 * the main thread. The lifecycle-aware overloads check, when the result or block arrives, that the
 * owner has not reached DESTROYED.
 */
package com.valdevik.app.core.extension

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valdevik.app.ApiCallback
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.network.CommonData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Awaits the call on the scope's thread: a success code hands data to onSuccess; another code, or
 * a failed call, reaches onError.
 */
fun <T> launchNet(deferred: Deferred<CommonData<T>>, callback: ApiCallback<T>, scope: CoroutineScope): Job =
    scope.launch {
        val reply = try {
            deferred.await()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope, as onDestroy does, ends the coroutine without
            // reporting an error.
            throw e
        } catch (e: Exception) {
            // -1 marks a call that failed before any envelope was read, such as a network or
            // parsing failure.
            callback.onError(RequestException(-1, e.message))
            return@launch
        }
        if (reply.code == CommonData.SUCCESS) callback.onSuccess(reply.data)
        else callback.onError(RequestException(reply.code, reply.msg))
    }

/**
 * As above, but a reply that arrives after the owner is destroyed is dropped.
 */
fun <T> launchNet(owner: LifecycleOwner, deferred: Deferred<CommonData<T>>, callback: ApiCallback<T>, scope: CoroutineScope): Job =
    launchNet(deferred, object : ApiCallback<T>(false) {
        // The wrapper is built with toast false so it never toasts itself; the forwarded
        // callback's own flag still decides.
        override fun onSuccess(t: T) {
            if (owner.isAlive()) callback.onSuccess(t)
        }

        override fun onError(e: RequestException) {
            if (owner.isAlive()) callback.onError(e)
        }
    }, scope)

fun uiThread(delay: Long = 0, block: () -> Unit) {
    // Uses a new Handler on the main looper; even with delay 0 the block is posted and runs after
    // the current message.
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}

fun uiThread(owner: LifecycleOwner, delay: Long, block: () -> Unit) = uiThread(delay) {
    if (owner.isAlive()) block()
}

/**
 * Any state but DESTROYED counts, so a stopped owner still gets callbacks.
 */
private fun LifecycleOwner.isAlive() = lifecycle.currentState != Lifecycle.State.DESTROYED
