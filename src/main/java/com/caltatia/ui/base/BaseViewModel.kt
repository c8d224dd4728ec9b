/*
 * Holds what each view model shares: one RemoteDataSource, a CompositeDisposable cleared in
 * onCleared so subscriptions added to it are disposed when the view model ends, and errorList of
 * string resource ids built with addError and emptied with clearErrorList.
 */
package com.caltatia.ui.base

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.caltatia.network.RemoteDataSource
import io.reactivex.disposables.CompositeDisposable

/** Every view model: the backend calls, their subscriptions and the form's validation messages. */
abstract class BaseViewModel : ViewModel() {

    val remoteDataSource = RemoteDataSource()
    val compositeDisposable = CompositeDisposable()
    val errorList = mutableListOf<Int>()

    fun addError(@StringRes error: Int) {
        errorList.add(error)
    }

    fun clearErrorList() {
        errorList.clear()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
