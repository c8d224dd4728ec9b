/*
 * Collects Rx subscriptions in one CompositeDisposable and disposes of them together when the
 * Lifecycle given to bindTo reports onDestroy; without a bindTo call, nothing is ever disposed.
 */
package com.caltatia.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Holds subscriptions and disposes of them when the bound lifecycle is destroyed. */
class AutoDisposable : DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()

    fun bindTo(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun addDisposable(disposable: Disposable) {
        // After onDestroy has disposed the composite, RxJava disposes any disposable added to it
        // at once.
        compositeDisposable.add(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        compositeDisposable.dispose()
    }
}
