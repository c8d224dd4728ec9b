/*
 * Validates a suggestion, builds a contact form request from the session's person, and turns the
 * network call's status stream into SendSuggestionViewState values for the fragment to observe.
 */
package com.caltatia.ui.home.help.sendsuggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.callcenterrequests.CreateContactFormRequest
import com.caltatia.network.responses.callcenterresponses.CreateContactFormResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class SendSuggestionViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<SendSuggestionViewState>()
    val getViewState: LiveData<SendSuggestionViewState> = viewState

    fun requestCreateContactForm(subject: String, message: String) {
        // Clears errors left from the previous tap so each attempt is checked afresh.
        clearErrorList()

        if (subject.isEmpty()) {
            addError(R.string.please_enter_subject)
        }
        if (message.isEmpty()) {
            addError(R.string.please_enter_message)
        }
        // Any error stops here, before a request is built; both checks run first so the user sees
        // every missing field at once.
        if (errorList.isNotEmpty()) {
            viewState.postValue(SendSuggestionViewState.ValidationState(errorList))
            return
        }

        // With no current person, the name, email and phone fields are sent as null.
        val person = SessionManager.currentPerson
        val request = CreateContactFormRequest(
            SessionManager.personId,
            person?.firstName,
            person?.lastName,
            person?.email,
            person?.phone,
            subject,
            message
        )

        // Each tap that passes validation adds another subscription, held by compositeDisposable.
        compositeDisposable.add(
            remoteDataSource.createContactForm(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> viewState.postValue(SendSuggestionViewState.LoadingState)
                        Status.SUCCESS -> {
                            // A SUCCESS status means the call returned, but hasResult decides
                            // whether the user sees a success or a warning with the server's
                            // message.
                            val body = response.data as CreateContactFormResponse
                            if (body.hasResult) {
                                viewState.postValue(SendSuggestionViewState.SuccessState(body.messageDetail))
                            } else {
                                viewState.postValue(SendSuggestionViewState.WarningState(body.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            // An ERROR response is expected to carry a message; a null one throws
                            // here.
                            viewState.postValue(SendSuggestionViewState.ErrorState(response.message!!))
                        }
                    }
                }
        )
    }
}
