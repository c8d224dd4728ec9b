/*
 * Validates the lookup input for a new family profile and, once it is valid, looks the person up
 * remotely, publishing each outcome as a view state. The screen is expected to call
 * isCheckUserAvailable before requestFindPerson; both read the same nationality selection, which
 * starts from the app language and changes through updateSelectedNationalityType. Results reach
 * observers only through getViewState.
 */
package com.caltatia.ui.managefamily.addnewprofile.checkuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.membershiprequests.FindPersonRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class AddNewProfileCheckUserViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<AddNewProfileCheckUserViewState>()
    val getViewState: LiveData<AddNewProfileCheckUserViewState>
        get() = viewState

    /**
     * Turkish citizen is the default only when LangUtils reports Turkish; any other language
     * starts as other citizen.
     */
    private var selectedNationality: NationalityType =
        if (LangUtils.isTurkish()) NationalityType.TURKISH_CITIZEN else NationalityType.OTHER_CITIZEN

    val selectedNationalityType: NationalityType
        get() = selectedNationality

    fun updateSelectedNationalityType(value: NationalityType) {
        selectedNationality = value
    }

    fun requestFindPerson(emailOrIdentityNumber: String, birthDate: String) {
        // Each resource emission maps to exactly one posted state; postValue lets the state be set
        // from whichever thread the subscriber runs on.
        compositeDisposable.addAll(
            remoteDataSource
                .findPerson(FindPersonRequest(emailOrIdentityNumber, birthDate))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            viewState.postValue(AddNewProfileCheckUserViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // A success is assumed to carry data, so a null here throws inside the
                            // subscriber.
                            val response = resource.data!!

                            when (response.hasResult) {
                                true -> {
                                    viewState.postValue(
                                        AddNewProfileCheckUserViewState.SuccessState(
                                            response.resultObject
                                        )
                                    )
                                }
                                // Finding nobody is still a success, posted with a null result,
                                // which keeps it apart from ErrorState.
                                false -> {
                                    viewState.postValue(AddNewProfileCheckUserViewState.SuccessState(null))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileCheckUserViewState.ErrorState(
                                    resource.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    fun isCheckUserAvailable(emailOrIdentityNumber: String, birthDate: String): Boolean {
        // Only the credential is trimmed; birthDate is checked exactly as passed.
        val formattedCredentials = emailOrIdentityNumber.trim()

        when (selectedNationality) {
            NationalityType.TURKISH_CITIZEN -> {
                if (formattedCredentials.isEmpty()) {
                    return false
                }

                // For example, the 10-character "1234567890" fails here, while 11 digits go on to
                // the checksum test in ValidationHelper.
                if (formattedCredentials.length != 11) {
                    return false
                }

                if (!formattedCredentials.all { it.isDigit() }) {
                    return false
                }

                if (ValidationHelper.isTCKNInvalid(formattedCredentials)) {
                    return false
                }
            }
            NationalityType.OTHER_CITIZEN -> {
                if (formattedCredentials.isEmpty()) {
                    return false
                }

                if (ValidationHelper.isEmailInvalid(formattedCredentials)) {
                    return false
                }
            }
        }

        // Birth date is required for both nationalities, but only its presence is checked, not its
        // format.
        if (birthDate.isEmpty()) {
            return false
        }

        return true
    }
}
