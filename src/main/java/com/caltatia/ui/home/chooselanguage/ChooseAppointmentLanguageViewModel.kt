/*
 * Backs a screen where the user picks a country and an appointment language and saves both. On
 * creation it loads countries into countriesList, while the view reports the user's picks through
 * the two update setters. Calling updateCountryAndAppointmentLanguage checks both picks, then
 * either posts the validation errors or sends the picks with the current person's id. The
 * request's status stream is mapped onto viewState, which observers read through getViewState, and
 * every subscription is held in compositeDisposable.
 */
package com.caltatia.ui.home.chooselanguage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.membershiprequests.UpdateCountryAndAppointmentLanguageRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class ChooseAppointmentLanguageViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<ChooseAppointmentLanguageViewState>()
    val getViewState: LiveData<ChooseAppointmentLanguageViewState> = viewState

    /**
     * This list is not observable, so the view must read it after the load completes.
     */
    val countriesList = mutableListOf<SelectionDialogItem>()

    private var selectedCountryId: Int? = null
    private var selectedAppointmentLanguageId: Int? = null

    /**
     * The country fetch starts as soon as the view model is built, before any setter is called.
     */
    init {
        requestGetCountries()
    }

    fun updateSelectedCountryId(value: Int?) {
        selectedCountryId = value
    }

    fun updateSelectedAppointmentLanguageId(value: Int?) {
        selectedAppointmentLanguageId = value
    }

    private fun requestGetCountries() {
        compositeDisposable.addAll(
            remoteDataSource
                .getCountries()
                .applyThreads()
                .subscribe {
                    // LOADING and ERROR do nothing here, so a failed fetch leaves countriesList
                    // empty and posts no state.
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            // The list is cleared first so that a repeated success replaces the
                            // entries instead of duplicating them.
                            countriesList.clear()
                            // Each result becomes a dialog item labelled with its nationality name
                            // and keyed by its country id.
                            it.data!!.resultObject.map { item ->
                                countriesList.add(SelectionDialogItem(item.nationalityName, item.countryId))
                            }
                        }
                        Status.ERROR -> {

                        }
                    }
                }
        )
    }

    fun updateCountryAndAppointmentLanguage() {
        updateCountryAndAppointmentLanguageValidation()
        // errorList was just rebuilt by the validation call, so it reflects only the current
        // picks.
        if (errorList.isNotEmpty())
            viewState.postValue(ChooseAppointmentLanguageViewState.ValidationState(errorList))
        else
            requestUpdateCountryAndAppointmentLanguage()
    }

    private fun requestUpdateCountryAndAppointmentLanguage() {
        compositeDisposable.addAll(
            remoteDataSource
                .updateCountryAndAppointmentLanguage(UpdateCountryAndAppointmentLanguageRequest(SessionManager.currentPerson?.personId, selectedCountryId, selectedAppointmentLanguageId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ChooseAppointmentLanguageViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val data = it.data!!
                            // A SUCCESS response can still carry no result, in which case the
                            // server's messageDetail is shown as a warning.
                            if (data.hasResult)
                                viewState.postValue(ChooseAppointmentLanguageViewState.SuccessState)
                            else
                                viewState.postValue(ChooseAppointmentLanguageViewState.WarningState(data.messageDetail))
                        }
                        Status.ERROR -> {
                            viewState.postValue(ChooseAppointmentLanguageViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    private fun updateCountryAndAppointmentLanguageValidation() {
        // Clearing first drops errors from a previous attempt; both checks then run, so with
        // nothing selected the list holds two string ids.
        clearErrorList()

        if (selectedCountryId == null) addError(R.string.please_enter_country)
        if (selectedAppointmentLanguageId == null) addError(R.string.please_enter_appointment_language)
    }
}
