// Stand-in for eightbitlab RxBus: PublishSubject event bus (RxJava 2).
package com.eightbitlab.rxbus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

object Bus {
    val bus: PublishSubject<Any> = PublishSubject.create()
    internal val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(event: Any) = bus.onNext(event)

    inline fun <reified T : Any> observe(): Observable<T> = bus.ofType(T::class.java)

    fun unregister(subscriber: Any) { subscriptions.remove(subscriber)?.dispose() }
}
