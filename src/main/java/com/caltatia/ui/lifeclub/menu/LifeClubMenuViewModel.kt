/*
 * Loads and holds the state of the Life Club menu screen, publishing every outcome as a
 * LifeClubMenuViewState through one LiveData. The main flow is a chain: requestGetToken stores a
 * token and starts the package list request, which starts the customer package request, which
 * starts the contract confirmation request. Each step starts the next only when its response has a
 * result; otherwise the chain stops on a warning or error state. The package list and terms of use
 * are cached in fields filled along that chain. Separate calls create a call-center log, record an
 * event and fetch a check-up token.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LifeClubMenuItemType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.LifeClubMenuItem
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.lifeclubrequests.CreateLifeClubLogRequest
import com.caltatia.network.requests.lifeclubrequests.GetCheckUpTokenRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractConfirmationsRequest
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetTokenRequest
import com.caltatia.network.responses.lifeclubresponses.CreateLifeClubLogResponse
import com.caltatia.network.responses.lifeclubresponses.GetCheckUpTokenResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractConfirmationsResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageListResultObject
import com.caltatia.network.responses.lifeclubresponses.GetPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetTokenResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubMenuViewModel : BaseViewModel() {

    /**
     * Written only inside this class through postValue, so callbacks on any thread can publish; if
     * several values are posted before the main thread runs, observers receive only the latest
     * one.
     */
    private val viewState = MutableLiveData<LifeClubMenuViewState>()
    val getViewState: LiveData<LifeClubMenuViewState>
        get() = viewState

    /**
     * Returns null until a package list response with a result arrives, or until updatePackageList
     * is called from outside.
     */
    fun getPackageList(): GetPackageListResponse? {
        return packageList
    }

    private var packageList: GetPackageListResponse? = null

    /**
     * Stays null until parseCustomerPackages builds a non-empty menu, because that is the only
     * place updateTermOfUse is called.
     */
    fun getTermOfUse(): String? {
        return termOfUse
    }

    private var termOfUse: String? = null

    private fun updateTermOfUse(termOfUse: String?) {
        this.termOfUse = termOfUse
    }

    /**
     * Public, so callers can replace the cache; the request chain also calls it with each
     * successful package list response.
     */
    fun updatePackageList(packageList: GetPackageListResponse?) {
        this.packageList = packageList
    }

    // Request get token
    fun requestGetToken() {
        // If no person is signed in, personId is null and is sent as null in the request.
        val personId = SessionManager.currentPerson?.personId
        // The subscription is kept in compositeDisposable from BaseViewModel rather than dropped.
        compositeDisposable.addAll(
            remoteDataSource.getToken(GetTokenRequest(personId)).applyThreads()
                .subscribe {
                    // Each emission carries a status; the stream reports LOADING, then SUCCESS
                    // with typed data or ERROR with a message.
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubMenuViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            (it.data as GetTokenResponse).apply {
                                when {
                                    hasResult -> {
                                        // The token must be stored before the next step, because
                                        // every later request in the chain reads
                                        // SessionManager.lifeClubToken rather than taking the
                                        // token as an argument.
                                        SessionManager.updateLifeClubToken(resultObject!!.accessToken!!)
                                        // Starts the second link of the chain; nothing else calls
                                        // requestGetPackageList.
                                        requestGetPackageList()
                                    }
                                    else -> {
                                        // A response without a result ends the chain here, and the
                                        // server's message detail is shown as a warning.
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Request get package list
    private fun requestGetPackageList() {
        // Sends the token saved in the previous step together with the current member id.
        compositeDisposable.addAll(
            remoteDataSource.getPackageList(
                GetPackageListRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        // No loading state is posted here; the screen stays on the LoadingState
                        // already posted by the token step.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            (it.data as GetPackageListResponse).apply {
                                when {
                                    hasResult -> {
                                        // Update package list
                                        updatePackageList(this)
                                        requestGetCustomerPackageList()
                                    }
                                    else -> {
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Request get customer package list
    private fun requestGetCustomerPackageList() {
        compositeDisposable.addAll(
            remoteDataSource.getCustomerPackageList(
                GetCustomerPackageListRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // Loading is posted again, since this step's LOADING arrives after the
                            // package step's success.
                            viewState.postValue(LifeClubMenuViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            (it.data as GetCustomerPackageListResponse).apply {
                                when {
                                    hasResult -> {
                                        // Menu items are built now but held back; they are
                                        // published only if the confirmation step finds no
                                        // blocking contract.
                                        requestGetContractConfirmations(parseCustomerPackages(resultObject))
                                    }
                                    else -> {
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Request get contract confirmations
    private fun requestGetContractConfirmations(customerPackages: ArrayList<LifeClubMenuItem>) {
        // Uses the same token and member id as the two previous steps.
        compositeDisposable.addAll(
            remoteDataSource.getContractConfirmations(
                GetContractConfirmationsRequest(
                    SessionManager.lifeClubToken,
                    SessionManager.currentPerson?.lifeClubMemberId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            (it.data as GetContractConfirmationsResponse).apply {
                                // A missing resultObject or confirmation list counts as empty, so
                                // it cannot block the menu.
                                val confirmations = resultObject?.confirmations ?: listOf()
                                // Branch order matters: a missing result wins first, then a
                                // blocking contract, then success. Example: confirmations
                                // {hasConfirm=false, optional=true} and {hasConfirm=true,
                                // optional=false} match nothing, so the menu is shown; adding
                                // {hasConfirm=false, optional=false} posts the confirmations
                                // instead.
                                when {
                                    hasResult.not() -> {
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                    // A mandatory contract that is not yet confirmed
                                    confirmations.any { c -> c.hasConfirm.not() && c.optional.not() } -> {
                                        // The whole confirmation list is posted, including
                                        // optional and already confirmed entries, and the built
                                        // menu items are discarded.
                                        viewState.postValue(
                                            LifeClubMenuViewState.ContractConfirmationsState(
                                                confirmations
                                            )
                                        )
                                    }
                                    else -> {
                                        // The list can be empty when no package has a name, and it
                                        // is still posted as success.
                                        viewState.postValue(
                                            LifeClubMenuViewState.SuccessState(
                                                customerPackages
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Request create life club log
    fun requestCreateLifeClubLog(message: String?) {
        // Independent of the menu chain; it sends the given message, which may be null, with the
        // current person's id.
        compositeDisposable.addAll(
            remoteDataSource.createLifeClubLog(
                CreateLifeClubLogRequest(
                    message,
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubMenuViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            (it.data as CreateLifeClubLogResponse).apply {
                                when {
                                    hasResult -> {
                                        // On success the server's message detail is passed along
                                        // for the call-center confirmation.
                                        viewState.postValue(
                                            LifeClubMenuViewState.CallCenterSuccessState(
                                                messageDetail
                                            )
                                        )
                                    }
                                    else -> {
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Add new log
    fun requestAddEventLog(type: String) {
        // The subscriber is empty, so every status, including errors, is ignored and nothing is
        // posted to the view state.
        compositeDisposable.addAll(
            remoteDataSource
                .addEventLog(
                    AddEventLogRequest(
                        SessionManager.personId,
                        type,
                        "android",
                        SessionManager.deviceId
                    )
                )
                .applyThreads()
                .subscribe {})
    }

    // Get check up token
    fun requestGetCheckUpToken() {
        // Independent of the menu chain; it shows loading, then posts either the token or a
        // warning or error.
        compositeDisposable.addAll(
            remoteDataSource
                .getCheckUpToken(GetCheckUpTokenRequest(SessionManager.currentPerson?.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubMenuViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            (it.data as GetCheckUpTokenResponse).apply {
                                when {
                                    hasResult -> {
                                        // A result with a null resultObject is published as an
                                        // empty string, so observers always receive a non-null
                                        // token value.
                                        viewState.postValue(
                                            LifeClubMenuViewState.CheckupTokenSuccessState(
                                                resultObject ?: ""
                                            )
                                        )
                                    }
                                    else -> {
                                        viewState.postValue(
                                            LifeClubMenuViewState.WarningState(
                                                messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubMenuViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    // Build menu items from customer packages
    private fun parseCustomerPackages(resultObject: GetCustomerPackageListResultObject?): ArrayList<LifeClubMenuItem> {
        // Builds the menu in a fixed order. Example: package P1 with doctor D and representative
        // R, package P2 with doctor D, both named, gives DOCTOR D, LIFE_CLUB_PACKAGE P1,
        // LIFE_CLUB_PACKAGE P2, HEALTH_PLANS, PROTOCOL_OFFICER R, CALL_CENTER, MAIN_USAGE, which
        // is seven items.
        val customerPackages = resultObject?.customerPackageList
        val list = arrayListOf<LifeClubMenuItem>()
        // mapNotNull skips packages without that person, and distinct keeps one of any equal
        // entries, so a doctor shared by two packages is listed once.
        val doctors = customerPackages
            ?.mapNotNull { it.consultantDoctor }
            ?.distinct()
        val protocolOfficers = customerPackages
            ?.mapNotNull { it.memberRepresentative }
            ?.distinct()
        val dieticians = customerPackages
            ?.mapNotNull { it.dieticianDoctor }
            ?.distinct()
        val psychologists = customerPackages
            ?.mapNotNull { it.psychologistDoctor }
            ?.distinct()
        // Only packages with a non-empty name become menu entries; a null package list gives an
        // empty list here.
        val lifeClubPackages = customerPackages?.filter { it.name.isNotEmpty() } ?: listOf()

        // With no named package the method returns an empty list and leaves termOfUse unchanged,
        // even when doctors or other staff were found.
        if (lifeClubPackages.isNotEmpty()) {
            // Doctors, dieticians and psychologists come before the packages; protocol officers
            // come after the health plans entry.
            doctors?.forEach {
                list.add(LifeClubMenuItem(LifeClubMenuItemType.DOCTOR, it))
            }
            dieticians?.forEach {
                list.add(LifeClubMenuItem(LifeClubMenuItemType.DIETICIAN, it))
            }
            psychologists?.forEach {
                list.add(LifeClubMenuItem(LifeClubMenuItemType.PSYCHOLOGIST, it))
            }
            lifeClubPackages.forEach {
                list.add(LifeClubMenuItem(LifeClubMenuItemType.LIFE_CLUB_PACKAGE, it))
            }
            // Fixed entries carry no payload, so they appear exactly once whenever the menu is
            // built.
            list.add(LifeClubMenuItem(LifeClubMenuItemType.HEALTH_PLANS, null))
            protocolOfficers?.forEach {
                list.add(LifeClubMenuItem(LifeClubMenuItemType.PROTOCOL_OFFICER, it))
            }
            list.add(LifeClubMenuItem(LifeClubMenuItemType.CALL_CENTER, null))
            list.add(LifeClubMenuItem(LifeClubMenuItemType.MAIN_USAGE, null))
            // Terms of use are saved here, so they are available only after a non-empty menu has
            // been built.
            updateTermOfUse(resultObject?.termsOfUse)
        }
        return list
    }
}
