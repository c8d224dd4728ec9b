/*
 * Loads the member's contract list and sends the member's confirmation choices for those
 * contracts, reporting each step to the UI through one LiveData of view states.
 * requestGetContractList must succeed first, because its stored contracts are what the validation
 * in updateConfirmation reads to see which contracts are optional. updateConfirmation validates
 * before it makes any request, so invalid input only posts a ValidationState. Both requests map
 * the stream's LOADING, ERROR and SUCCESS statuses to the matching view states.
 */
package com.caltatia.ui.lifeclub.activatepackage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LifeClubContractType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Contract
import com.caltatia.network.requests.lifeclubrequests.GetContractListRequest
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationItem
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.ErrorState
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.LoadingState
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.SuccessState
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.UpdateConfirmationState
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.ValidationState
import com.caltatia.ui.lifeclub.activatepackage.ActivatePackageViewState.WarningState
import com.caltatia.utils.applyThreads

class LifeClubActivatePackageViewModel: BaseViewModel() {

    /**
     * Kept private and mutable, while observers get the read-only getViewState; postValue lets the
     * subscribe callbacks set it whatever thread they run on.
     */
    private val viewState = MutableLiveData<ActivatePackageViewState>()
    val getViewState: LiveData<ActivatePackageViewState>
        get() = viewState

    /**
     * Empty until a SUCCESS from requestGetContractList replaces it; isContractRequired reads each
     * contract's optional flag from here.
     */
    private var contracts: List<Contract> = listOf()
    fun getContracts() = contracts
    private fun updateContracts(value: List<Contract>) {
        contracts = value
    }

    fun requestGetContractList() {
        val request = GetContractListRequest(SessionManager.lifeClubToken)
        compositeDisposable.addAll(remoteDataSource.getContractList(request).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> viewState.postValue(LoadingState)
                // An ERROR status is expected to carry a message, because the !! throws if it is
                // null.
                Status.ERROR -> viewState.postValue(ErrorState(it.message!!))
                Status.SUCCESS -> {
                    val response = it.data!!
                    // A null contract list from the server is stored as an empty list, so
                    // contracts itself is never null.
                    updateContracts(response.resultObject.contracts ?: listOf())
                    viewState.postValue(SuccessState)
                }
            }
        })
    }

    fun updateConfirmation(confirmations: List<UpdateConfirmationItem>) {
        updateConfirmationValidation(confirmations)
        // The two conditions exclude each other, so exactly one branch runs: either the errors are
        // posted or the request is sent.
        when {
            errorList.isNotEmpty() -> viewState.postValue(ValidationState(errorList))
            errorList.isEmpty() -> requestUpdateConfirmation(confirmations)
        }
    }

    private fun requestUpdateConfirmation(confirmations : List<UpdateConfirmationItem>) {
        val request = UpdateConfirmationRequest(
            SessionManager.lifeClubToken,
            SessionManager.currentPerson?.lifeClubMemberId ?: "",
            confirmations
        )

        compositeDisposable.addAll(remoteDataSource.updateConfirmationRequest(request).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> viewState.postValue(LoadingState)
                Status.ERROR -> viewState.postValue(ErrorState(it.message!!))
                Status.SUCCESS -> {
                    // A successful call can still be refused: when hasResult is false, the
                    // server's messageDetail is shown as a warning instead of a confirmation.
                    it.data!!.let { response ->
                        if (response.hasResult) {
                            viewState.postValue(UpdateConfirmationState)
                        } else {
                            viewState.postValue(WarningState(response.messageDetail))
                        }
                    }
                }
            }
        })
    }

    private fun updateConfirmationValidation(confirmations: List<UpdateConfirmationItem>) {
        // Clearing first stops messages from an earlier attempt from lingering once the user fixes
        // them.
        clearErrorList()
        // For example, with KVKK unapproved and not optional but the other two approved, errorList
        // ends with one message and no request is sent.
        if (isContractRequired(confirmations, LifeClubContractType.KVKK)) addError(R.string.caltatia_life_kvkk_confirm_warning)
        if (isContractRequired(confirmations, LifeClubContractType.MARKETING)) addError(R.string.caltatia_life_marketing_confirm_warning)
        if (isContractRequired(confirmations, LifeClubContractType.MEMBERSHIP_AGREEMENT)) addError(R.string.caltatia_life_membership_agreement_confirm_warning)
    }

    // A contract is still required when it was not approved and is not optional.
    private fun isContractRequired(confirmations: List<UpdateConfirmationItem>, type: LifeClubContractType): Boolean {
        // first throws when nothing matches, so the confirmations and the loaded contracts must
        // each contain every one of the three checked types.
        return !confirmations.first { it.type == type.value }.approve &&
                !contracts.first{ it.type == type.value }.optional
    }
}
