/*
 * Checks the sign-up form for a new user and asks the remote data source for a matching person,
 * then reports each stage through observable view state. The selected nationality decides two
 * things: which checks the typed value must pass, and which request field carries that value.
 * Screens observe getViewState, call isCheckUserAvailable to gate the request, then call
 * requestGetPersonForRegister. Each status that request emits becomes a Loading, Success or Error
 * state.
 */
package com.caltatia.ui.account.register.checkuser

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.GetPersonForRegisterRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class RegisterCheckUserViewModel : BaseViewModel() {

    /**
     * postValue is used because the subscribe callback may not run on the main thread, and only
     * the latest value is kept if several arrive before it does.
     */
    private val viewState = MutableLiveData<RegisterCheckUserViewState>()
    val getViewState: LiveData<RegisterCheckUserViewState> = viewState

    /**
     * Starts as Turkish citizen only when LangUtils.isTurkish() is true;
     * updateSelectedNationalityType can change it later.
     */
    private var selectedNationality: NationalityType =
        if (LangUtils.isTurkish()) NationalityType.TURKISH_CITIZEN else NationalityType.OTHER_CITIZEN

    val selectedNationalityType: NationalityType get() {
        return selectedNationality
    }

    fun updateSelectedNationalityType(value: NationalityType) {
        selectedNationality = value
    }

    fun isTurkishCitizen() = selectedNationality === NationalityType.TURKISH_CITIZEN

    /**
     * The typed value goes into the second request argument for Turkish citizens and the third
     * otherwise, and the unused one is null; e.g. an email from a non-Turkish citizen lands in the
     * third slot.
     */
    fun requestGetPersonForRegister(emailOrIdentityNumber: String, birthDate: String) {
        // Adding the subscription to compositeDisposable ties its lifetime to that container.
        compositeDisposable.addAll(
            remoteDataSource.getPersonForRegister(
                GetPersonForRegisterRequest(
                    birthDate,
                    if (isTurkishCitizen()) emailOrIdentityNumber else null,
                    if (isTurkishCitizen()) null else emailOrIdentityNumber
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(RegisterCheckUserViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // A SUCCESS emission with null data throws here instead of posting a
                            // state.
                            it.data!!.let { getPersonForRegisterResponse ->
                                when (getPersonForRegisterResponse.hasResult) {
                                    true -> {
                                        viewState.postValue(
                                            RegisterCheckUserViewState.SuccessState(
                                                getPersonForRegisterResponse.resultObject
                                            )
                                        )
                                    }
                                    false -> {
                                        // A reply that found nothing is still a success, so
                                        // observers tell "no person" apart by the null person.
                                        viewState.postValue(RegisterCheckUserViewState.SuccessState(null))
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            // An ERROR emission with a null message throws here instead of posting
                            // ErrorState.
                            it.message!!.let { message ->
                                viewState.postValue(
                                    RegisterCheckUserViewState.ErrorState(
                                        message
                                    )
                                )
                            }
                        }
                    }
                }
        )
    }

    /**
     * Returns true only when the value passes the nationality's checks, a birth date is given and
     * both consent boxes are checked.
     */
    fun isCheckUserAvailable(
        emailOrIdentityNumber: String,
        birthDate: String,
        isExplicitConsentTextChecked: Boolean,
        isUserAgreementChecked: Boolean
    ): Boolean {
        var isAvailable = false
        // Only validation uses the trimmed value; requestGetPersonForRegister gets whatever the
        // caller passes.
        val identityNumberOrEmail = emailOrIdentityNumber.trim()

        when (selectedNationality) {
            NationalityType.TURKISH_CITIZEN -> {
                isAvailable = when {
                    TextUtils.isEmpty(identityNumberOrEmail) -> false
                    // A Turkish identity number must be exactly 11 digits, so "1234567890" (10)
                    // fails here before the checksum check.
                    identityNumberOrEmail.length != 11 -> false
                    !identityNumberOrEmail.all { it.isDigit() } -> false
                    ValidationHelper.isTCKNInvalid(identityNumberOrEmail) -> false //tckn validation
                    else -> true
                }
            }
            NationalityType.OTHER_CITIZEN -> {
                isAvailable = when {
                    TextUtils.isEmpty(identityNumberOrEmail) -> false
                    ValidationHelper.isEmailInvalid(identityNumberOrEmail) -> false
                    else -> true
                }
            }
        }
        // These shared checks run after the nationality checks and force false when any fails;
        // otherwise the earlier result stands.
        isAvailable = when {
            TextUtils.isEmpty(birthDate) -> false
            isExplicitConsentTextChecked.not() -> false
            isUserAgreementChecked.not() -> false
            else -> isAvailable
        }
        return isAvailable
    }
}
