// Stand-in for eightbitlab RxBus: ties a Disposable to a subscriber for Bus.unregister.
package com.eightbitlab.rxbus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.registerInBus(subscriber: Any) {
    Bus.subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(this)
}
