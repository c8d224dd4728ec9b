/*
 * Drives a payment summary screen: it fetches a discount for the chosen package, then the contract
 * list priced with that discount, lets the user apply or cancel a coupon, and before payment
 * checks contract confirmations and registers people without a lifeClubMemberId. Each remote call
 * is an Rx stream kept in compositeDisposable, and its LOADING, SUCCESS and ERROR statuses become
 * view states posted to viewState, which the screen reads through getViewState. The calls share
 * state: transactionId from the discount call is sent by coupon spend and cancel, discountedPrice
 * and discountPercent feed the contract list request, and contracts must be loaded before
 * goToPayment, because validation looks up each contract type in that list.
 */
package com.caltatia.ui.lifeclub.paymentsummary

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LifeClubContractType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Contract
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.lifeclubrequests.CancelSpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.CreateCustomerRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractListRequest
import com.caltatia.network.requests.lifeclubrequests.GetDiscountRequest
import com.caltatia.network.requests.lifeclubrequests.SpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationItem
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.lifeclubresponses.CancelSpendCouponResponse
import com.caltatia.network.responses.lifeclubresponses.CreateCustomerResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractListResponse
import com.caltatia.network.responses.lifeclubresponses.GetDiscountResponse
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.network.responses.lifeclubresponses.SpendCouponResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubPaymentSummaryViewModel : BaseViewModel() {

    /**
     * Set with postValue, so callbacks may post from any thread; by LiveData's rules, when several
     * values are posted before the main thread runs, observers only see the last one.
     */
    private val viewState = MutableLiveData<LifeClubPaymentSummaryViewState>()
    val getViewState: LiveData<LifeClubPaymentSummaryViewState> = viewState

    /**
     * Set by the caller and sent unchanged to the contract list request, next to the discounted
     * figures.
     */
    var price: Double? = null
    /**
     * Overwritten by each successful discount, coupon spend and coupon cancel response, and
     * becomes null when that response has no resultObject.
     */
    var discountPercent: Double? = null
        private set
    var discountedPrice: Double? = null
        private set
    /**
     * True after a successful coupon spend and false again after a successful cancel; failed calls
     * leave it unchanged.
     */
    var isCouponCodeUsed: Boolean = false
        private set
    /**
     * Only requestGetDiscount sets this, so spend and cancel send null until a discount response
     * has arrived.
     */
    var transactionId: String? = null
        private set
    /**
     * Empty until the first successful contract list response; goToPayment before then makes
     * isContractRequired throw, since first finds nothing.
     */
    var contracts: List<Contract> = listOf()
        private set
    /**
     * Set by the caller; its packageId goes into the discount and coupon spend requests but not
     * into cancel.
     */
    var lifeClubPackage: PackageSummary? = null

    /**
     * Validation runs first and fills errorList. Then the master person is registered before the
     * current one. For example, if the master already has a member id and the current person has
     * none, only the current person is registered as a sub person, and the chain ends in
     * GoToPaymentState after the person and relations reload.
     */
    fun goToPayment(confirmations: List<UpdateConfirmationItem>) {
        goToPaymentValidation(confirmations)

        // Any error stops here, posted as one ValidationState holding the whole list; no request
        // is sent.
        if (errorList.isNotEmpty()) {
            viewState.postValue(LifeClubPaymentSummaryViewState.ValidationState(errorList))
            return
        }

        if (SessionManager.masterPerson?.lifeClubMemberId.isNullOrEmpty()) {
            requestCreateCustomer(SessionManager.masterPerson)
        } else if (SessionManager.currentPerson?.lifeClubMemberId.isNullOrEmpty()) {
            requestCreateCustomer(SessionManager.currentPerson, true)
        } else {
            // Both people already have a member id, so payment opens without any network call.
            viewState.postValue(LifeClubPaymentSummaryViewState.GoToPaymentState)
        }
    }

    /**
     * An empty code never reaches the network; the screen gets a ValidationState with the
     * empty-code warning instead.
     */
    fun spendCoupon(couponCode: String) {
        spendCouponValidation(couponCode)

        if (errorList.isNotEmpty()) {
            viewState.postValue(LifeClubPaymentSummaryViewState.ValidationState(errorList))
            return
        }

        requestSpendCoupon(couponCode)
    }

    /**
     * Starting call for the screen. SuccessState is not posted here: a result with hasResult
     * stores the transaction and prices and then chains requestGetContractList, which posts it
     * once contracts arrive. Without a result, the server's messageDetail is shown as a warning.
     */
    fun requestGetDiscount() {
        compositeDisposable.addAll(
            remoteDataSource.getDiscount(
                GetDiscountRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId,
                    lifeClubPackage?.packageId,
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPaymentSummaryViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as GetDiscountResponse
                            if (response.hasResult) {
                                transactionId = response.resultObject?.transactionID
                                discountedPrice = response.resultObject?.discountedPrice
                                discountPercent = response.resultObject?.discountPercent
                                requestGetContractList()
                            } else {
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * The name is sent as "first last" and the phone as country code joined directly to the
     * number, so "90" and "5001112233" give "905001112233"; a null part appears as the text null
     * in either string.
     */
    private fun requestGetContractList() {
        compositeDisposable.addAll(
            remoteDataSource.getContractList(
                GetContractListRequest(
                    SessionManager.lifeClubToken,
                    "${SessionManager.currentPerson?.firstName} ${SessionManager.currentPerson?.lastName}",
                    "${SessionManager.currentPerson?.countryCode}${SessionManager.currentPerson?.phone}",
                    SessionManager.currentPerson?.email,
                    price,
                    discountedPrice,
                    discountPercent
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        // No loading state here, because every caller has already posted
                        // LoadingState for its own request.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetContractListResponse
                            if (response.hasResult) {
                                // A null contract list from the server is stored as an empty list.
                                contracts = response.resultObject.contracts ?: listOf()
                                viewState.postValue(LifeClubPaymentSummaryViewState.SuccessState)
                            } else {
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Sends the transactionId from the last discount response, so the coupon applies to that
     * transaction.
     */
    private fun requestSpendCoupon(couponCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.spendCoupon(
                SpendCouponRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId,
                    transactionId,
                    lifeClubPackage?.packageId,
                    couponCode,
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPaymentSummaryViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as SpendCouponResponse
                            if (response.hasResult) {
                                isCouponCodeUsed = true
                                discountedPrice = response.resultObject?.discountedPrice
                                discountPercent = response.resultObject?.discountPercent
                                // The contracts are requested again because their request carries
                                // the new discounted price and percent.
                                requestGetContractList()
                                // Posted without waiting for the refreshed contracts, which come
                                // back later through SuccessState or a warning.
                                viewState.postValue(LifeClubPaymentSummaryViewState.SpendCouponSuccessState)
                            } else {
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Mirrors requestSpendCoupon but sends no packageId. On success it clears isCouponCodeUsed,
     * takes the prices returned by the server and reloads the contracts with them.
     */
    fun requestCancelSpendCoupon(couponCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.cancelSpendCoupon(
                CancelSpendCouponRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId,
                    transactionId,
                    couponCode,
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPaymentSummaryViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as CancelSpendCouponResponse
                            if (response.hasResult) {
                                isCouponCodeUsed = false
                                discountedPrice = response.resultObject?.discountedPrice
                                discountPercent = response.resultObject?.discountPercent
                                requestGetContractList()
                                viewState.postValue(LifeClubPaymentSummaryViewState.CancelSpendCouponSuccessState)
                            } else {
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Registers one person and chains on success. When called for the master while the current
     * person differs, it calls itself once more for the current person as a sub person; when the
     * registered person is the current one, it reloads that person.
     */
    private fun requestCreateCustomer(person: Person?, isSubPerson: Boolean = false) {
        // A sub person sharing the master's e-mail is registered without one
        val email = if (isSubPerson && person?.email == SessionManager.masterPerson?.email) {
            ""
        } else {
            person?.email
        }
        compositeDisposable.addAll(
            remoteDataSource.createCustomer(
                CreateCustomerRequest(
                    SessionManager.lifeClubToken,
                    person?.countryCode,
                    person?.phone,
                    person?.patientNumber,
                    person?.firstName,
                    person?.lastName,
                    person?.birthDate,
                    person?.gender,
                    email,
                    true,
                    true,
                    SessionManager.masterPerson?.lifeClubMemberId,
                    person?.relationTypeId,
                    person?.identityNumber,
                    person?.nation,
                    person?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPaymentSummaryViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as CreateCustomerResponse
                            if (response.hasResult) {
                                // With master id 1 and current id 2, the first call (person 1)
                                // leads to a second call for person 2, and that one moves on to
                                // requestGetPerson. When the master is also the current person, a
                                // single call is enough.
                                if (person?.personId != SessionManager.currentPerson?.personId) {
                                    requestCreateCustomer(SessionManager.currentPerson, true)
                                } else {
                                    requestGetPerson()
                                }
                            } else {
                                // A refused registration shows the server's message and stops the
                                // chain, so payment is not opened.
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Reloads the current person after registration so that SessionManager holds the server's copy
     * before payment opens.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonResponse
                            val person = response.resultObject
                            // A response without a person ends the chain with a warning, and
                            // nothing is saved.
                            if (person != null) {
                                savePerson(person)
                                requestGetSubPersons()
                            } else {
                                viewState.postValue(LifeClubPaymentSummaryViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Last step of the registration chain, and the only place besides goToPayment that posts
     * GoToPaymentState. It asks for relations of SessionManager.personId, not of currentPerson.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(
                    SessionManager.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonRelationsResponse
                            // The relations list is stored as received, even when empty.
                            saveSubPersons(response.resultObject)
                            viewState.postValue(LifeClubPaymentSummaryViewState.GoToPaymentState)
                        }
                        Status.ERROR -> viewState.postValue(LifeClubPaymentSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * A person without a member id must confirm KVKK, marketing and the membership agreement, each
     * of which has its own message, as well as the preliminary and distance selling pair; an
     * existing member is only checked for that pair. The pair gives one combined message, and only
     * when both of them are unapproved and mandatory; if just one is missing, no error is added.
     */
    private fun goToPaymentValidation(confirmations: List<UpdateConfirmationItem>) {
        clearErrorList()
        if (SessionManager.currentPerson?.lifeClubMemberId.isNullOrEmpty()) {
            if (isContractRequired(
                    confirmations,
                    LifeClubContractType.PRELIMINARY
                ) && isContractRequired(confirmations, LifeClubContractType.DISTANCE_SELLING)
            ) {
                addError(R.string.preliminary_and_distant_selling_confirm_warning)
            }

            if (isContractRequired(confirmations, LifeClubContractType.KVKK))
                addError(R.string.caltatia_life_kvkk_confirm_warning)

            if (isContractRequired(confirmations, LifeClubContractType.MARKETING))
                addError(R.string.caltatia_life_marketing_confirm_warning)

            if (isContractRequired(confirmations, LifeClubContractType.MEMBERSHIP_AGREEMENT))
                addError(R.string.caltatia_life_membership_agreement_confirm_warning)
        } else {
            if (isContractRequired(
                    confirmations,
                    LifeClubContractType.PRELIMINARY
                ) && isContractRequired(confirmations, LifeClubContractType.DISTANCE_SELLING)
            ) {
                addError(R.string.preliminary_and_distant_selling_confirm_warning)
            }
        }
    }

    private fun spendCouponValidation(couponCode: String) {
        clearErrorList()
        if (TextUtils.isEmpty(couponCode)) {
            addError(R.string.coupon_code_empty_warning)
        }
    }

    /**
     * Returns true only when the user did not approve the type and the matching contract is not
     * optional. For example, approve false with optional false gives true, while approve false
     * with optional true gives false. Both lists must contain the type, or first throws
     * NoSuchElementException.
     */
    private fun isContractRequired(
        confirmations: List<UpdateConfirmationItem>,
        type: LifeClubContractType
    ): Boolean {
        val confirm = confirmations.first { it.type == type.value }
        return if (confirm.approve)
            false
        else
            !contracts.first { it.type == type.value }.optional
    }

    /**
     * The master copy is replaced only when the ids match, but the current person is always
     * replaced, so reloading the master when it is current updates both.
     */
    private fun savePerson(person: Person) {
        if (person.personId == SessionManager.masterPerson?.personId) {
            SessionManager.updateMasterPerson(person)
        }
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }
}
