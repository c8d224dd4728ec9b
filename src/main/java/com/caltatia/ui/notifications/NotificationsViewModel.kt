/*
 * Drives the notifications screen: it loads notifications page by page into a list the screen
 * reads, marks a notification as read, and refreshes the session's person data when a notification
 * is opened. Each request result becomes a NotificationsViewState posted to viewState, which the
 * screen observes through getViewState. getNotifications and loadMore share the paging state
 * (pageNumber, totalCount, notificationList), so a first load has to succeed before loadMore
 * fetches anything. Opening a notification runs three requests in a fixed chain, person, then
 * relations, then bonus, and each one starts only from the previous one's success.
 */
package com.caltatia.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.notificationrequests.GetUserNotificationsRequest
import com.caltatia.network.requests.notificationrequests.UpdateUserNotificationReadRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsRecordObject
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

class NotificationsViewModel: BaseViewModel() {

    /**
     * Written with postValue, so results delivered from any thread reach observers on the main
     * thread.
     */
    private val viewState = MutableLiveData<NotificationsViewState>()
    val getViewState: LiveData<NotificationsViewState>
        get() = viewState

    /**
     * Page numbering is 1-based; totalCount stays 0 until the first successful load, which keeps
     * loadMore idle until then.
     */
    private var pageNumber = 1
    private var totalCount = 0
    /**
     * Replaced on a first load and appended to on later pages; only this class can reassign it.
     */
    var notificationList = ArrayList<GetUserNotificationsRecordObject>()
        private set

    //region Get User Notifications
    fun loadMore() {
        // Example: with 20 of 45 loaded, page 2 is requested. Once the list size reaches
        // totalCount, no further request is made.
        if (notificationList.size < totalCount) {
            pageNumber++
            getNotifications(false)
        }
    }

    /**
     * isFirstAttempt = true restarts at page 1 and replaces the list; false keeps pageNumber as
     * loadMore set it and appends the page.
     */
    fun getNotifications(isFirstAttempt: Boolean = true) {
        if (isFirstAttempt) {
            pageNumber = 1
        }

        compositeDisposable.addAll(remoteDataSource
            .getUserNotifications(
                GetUserNotificationsRequest(
                    personId = SessionManager.personId,
                    pageNumber = pageNumber,
                    pageSize = 20
                )
            )
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(NotificationsViewState.LoadingState)
                    Status.SUCCESS -> {
                        val response = it.data as GetUserNotificationsResponse

                        if (response.hasResult) {
                            val record = response.resultObject.record
                            // An empty page sets totalCount to the current size, so loadMore's
                            // size check fails and paging stops even if the server reported a
                            // larger total.
                            totalCount = if (record.isEmpty()) {
                                notificationList.size
                            } else {
                                response.resultObject.totalCount
                            }

                            if (isFirstAttempt) {
                                // The response's list becomes notificationList itself, so later
                                // pages are appended into that same list.
                                notificationList = record
                            } else {
                                notificationList.addAll(record)
                            }

                            viewState.postValue(NotificationsViewState.SuccessState)
                        } else {
                            viewState.postValue(NotificationsViewState.WarningState(response.messageDetail))
                        }
                    }
                    Status.ERROR -> {
                        // Undoes loadMore's increment, so the next loadMore retries the same page
                        // instead of skipping it.
                        if (!isFirstAttempt && pageNumber > 1) {
                            pageNumber--
                        }

                        // Expects the error result to carry a message; the !! throws if it is
                        // null.
                        viewState.postValue(NotificationsViewState.ErrorState(it.message!!))
                    }
                }
            })
    }
    //endregion

    //region Update User Notification Read
    fun requestUpdateUserNotificationRead(notificationId: Int) {
        // Nothing is posted for any status, so the screen gets no feedback from this call.
        compositeDisposable.addAll(remoteDataSource
            .updateUserNotificationRead(
                UpdateUserNotificationReadRequest(listOf(notificationId), SessionManager.personId)
            )
            .applyThreads()
            .subscribe {
            })
    }
    //endregion

    //region Get Person
    fun requestGetPerson(notification: GetUserNotificationsRecordObject) {
        // First step of the open-notification chain. Only this step posts LoadingState, because
        // the later steps ignore LOADING.
        compositeDisposable.addAll(remoteDataSource
            .getPerson(GetPersonRequest(notification.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(NotificationsViewState.LoadingState)
                    Status.SUCCESS -> {
                        val response = it.data as GetPersonResponse

                        if (response.resultObject != null) {
                            // The person is stored in the session before the next step runs;
                            // requestGetCaltatiaBonus reads its patient number from there.
                            savePerson(response.resultObject)
                            requestGetSubPersons(notification)
                        } else {
                            viewState.postValue(NotificationsViewState.WarningState(response.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(NotificationsViewState.ErrorState(it.message!!))
                }
            })
    }

    private fun requestGetSubPersons(notification: GetUserNotificationsRecordObject) {
        // Relations are requested for the session's person id, not for the notification's
        // personId.
        compositeDisposable.addAll(remoteDataSource
            .getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        val response = it.data as GetPersonRelationsResponse

                        saveSubPersons(response.resultObject)
                        requestGetCaltatiaBonus(notification)
                    }
                    Status.ERROR -> viewState.postValue(NotificationsViewState.ErrorState(it.message!!))
                }
            })
    }

    private fun requestGetCaltatiaBonus(notification: GetUserNotificationsRecordObject) {
        // Depends on savePerson having already updated SessionManager.currentPerson earlier in the
        // chain; if there is no current person, a null patient number is sent.
        compositeDisposable.addAll(remoteDataSource
            .getCaltatiaBonus(GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        val response = it.data as GetCaltatiaBonusResponse

                        if (response.hasResult) {
                            SessionManager.updateTotalBonus(response.resultObject?.toString().or("0"))
                            // The screen receives the notification back only after all three
                            // requests in the chain have succeeded.
                            viewState.postValue(NotificationsViewState.GetPersonSuccessState(notification))
                        } else {
                            viewState.postValue(NotificationsViewState.WarningState(response.messageDetail))
                        }

                    }
                    Status.ERROR -> viewState.postValue(NotificationsViewState.ErrorState(it.message!!))
                }
            })
    }

    private fun savePerson(person: Person) {
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }
    //endregion
}
