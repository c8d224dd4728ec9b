package com.caltatia.ui.home.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.ui.base.BaseViewModel

/**
 * The AgreementsViewModel class is responsible for managing the agreements view state and performing agreement-related operations.
 *
 */
class AgreementsViewModel : BaseViewModel() {

    // Live data to observe the agreements view state
    private val viewState = MutableLiveData<AgreementsViewState>()

    // Accessor for the agreements view state live data
    val getViewState: LiveData<AgreementsViewState> = viewState

    // Check if to show user agreement
    val isShowUserAgreement = !SessionManager.masterPerson!!.userAgreementAccepted

    // Check if to show privacy policy
    val isShowPrivacyPolicy = !SessionManager.masterPerson!!.privacyPolicyAccepted

    // Check if to show explicit consent
    val isShowExplicitConsentText = !SessionManager.masterPerson!!.explicitConsentTextAccepted

    /**
     * Confirms the agreements based on the provided checkbox statuses.
     *
     * @param isUserAgreementChecked Indicates whether the user agreement checkbox is checked.
     * @param isExplicitConsentTextChecked Indicates whether the explicit consent checkbox is checked.
     */
    fun confirmAgreements(isUserAgreementChecked: Boolean, isExplicitConsentTextChecked: Boolean) {

        // Validate the agreements based on the state of the toggles
        confirmAgreementsValidation(isUserAgreementChecked, isExplicitConsentTextChecked)

        // Handle the validation and notification results
        when {
            errorList.isNotEmpty() -> viewState.postValue(AgreementsViewState.ValidationState(errorList))
            else -> viewState.postValue(AgreementsViewState.SuccessState)
        }
    }

    /**
     * Performs validation for agreement confirmation.
     *
     * @param isUserAgreementChecked Indicates whether the user agreement checkbox is checked.
     * @param isExplicitConsentTextChecked Indicates whether the explicit consent checkbox is checked.
     */
    private fun confirmAgreementsValidation(isUserAgreementChecked: Boolean, isExplicitConsentTextChecked: Boolean) {
        clearErrorList()

        // USER AGREEMENT
        if (isShowUserAgreement && !isUserAgreementChecked) {
            addError(R.string.user_agreement_confirm_warning)
        }

        // EXPLICIT CONSENT TEXT
        if (isShowExplicitConsentText && !isExplicitConsentTextChecked) {
            addError(R.string.explicit_consent_text_confirm_warning)
        }
    }
}
