/*
 * Drives the relation-requests screen by turning three remote calls into one stream of screen
 * states. Each public method builds a request from the personId held by SessionManager. It
 * subscribes to the matching remoteDataSource call and maps each Status it receives onto the
 * shared viewState. Observers of getViewState see LoadingState, then a success, warning or error
 * state. Because fetch, confirm and deny all post into the same field, an observer cannot tell
 * which call a LoadingState, WarningState or ErrorState came from. Nothing here reloads the list
 * after a confirm or deny.
 */
package com.caltatia.ui.managefamily.relationrequests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.profilerequests.ConfirmRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.DenyRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.GetRelationRequestForRequest
import com.caltatia.network.responses.profileresponses.ConfirmRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.DenyRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class RelationRequestsViewModel : BaseViewModel() {
    /**
     * The single state holder shared by all three calls; only this class posts to it.
     */
    private val viewState = MutableLiveData<RelationRequestsViewState>()
    /**
     * Read-only LiveData view of viewState, so observers can watch states but cannot post their
     * own.
     */
    val getViewState: LiveData<RelationRequestsViewState> = viewState

    /**
     * Loads the relation requests for SessionManager.personId. It posts SuccessState with the
     * result list, or WarningState with the server's messageDetail.
     */
    fun requestGetRelationRequestFor() {
        val getRelationRequestForRequest =
            GetRelationRequestForRequest(SessionManager.personId)
        // The subscription is kept in compositeDisposable so the base class holds it alongside the
        // others.
        compositeDisposable.add(
            remoteDataSource.getRelationRequestFor(
                getRelationRequestForRequest
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        // A successful call can still carry no result, so hasResult chooses
                        // between showing the list and showing a warning.
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            when {
                                response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.SuccessState(
                                            response.resultObject
                                        )
                                    )
                                }
                                !response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.WarningState(
                                            response.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        // postValue hands the state to the main thread. If LOADING and a later
                        // state are posted before that thread runs, observers may only see the
                        // later one.
                        Status.LOADING -> {
                            viewState.postValue(RelationRequestsViewState.LoadingState)
                        }
                        Status.ERROR -> {
                            // The error text comes from the resource itself, not from a response
                            // body.
                            viewState.postValue(RelationRequestsViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Confirms the request identified by personId. The second id is SessionManager.currentPerson's
     * personId, which is null when currentPerson is null.
     */
    fun requestConfirmRelationRequestFor(personId: String) {
        val request =
            ConfirmRelationRequestForRequest(
                personId,
                SessionManager.currentPerson?.personId
            )
        compositeDisposable.add(
            remoteDataSource.confirmRelationRequestFor(
                request
            ).applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            when {
                                // Confirm success carries only the server message, not an updated
                                // list. Any list already on screen stays as it was unless the
                                // caller fetches again.
                                response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.ConfirmSuccessState(
                                            response.messageDetail
                                        )
                                    )
                                }
                                !response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.WarningState(
                                            response.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            viewState.postValue(RelationRequestsViewState.LoadingState)
                        }
                        Status.ERROR -> {
                            viewState.postValue(RelationRequestsViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Follows the same flow as confirm, with a different request type, data source call and
     * success state.
     */
    fun requestDenyRelationRequestFor(personId: String) {
        val request =
            DenyRelationRequestForRequest(
                personId,
                SessionManager.currentPerson?.personId
            )
        compositeDisposable.add(
            remoteDataSource.denyRelationRequestFor(
                request
            ).applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            when {
                                // Deny success is reported as its own state, so the UI can tell it
                                // apart from ConfirmSuccessState even though both carry only a
                                // message.
                                response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.DenySuccessState(
                                            response.messageDetail
                                        )
                                    )
                                }
                                !response.hasResult -> {
                                    viewState.postValue(
                                        RelationRequestsViewState.WarningState(
                                            response.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            viewState.postValue(RelationRequestsViewState.LoadingState)
                        }
                        Status.ERROR -> {
                            viewState.postValue(RelationRequestsViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }
}
