/*
 * Backs a screen for adding a personal plan. On creation it loads plan types into a list for a
 * selection dialog, then later checks the chosen type and date before sending an insert request.
 * Both network calls report to the UI only through AddPersonalPlanViewState values posted to a
 * single LiveData. The chosen type id is kept between calls, so updateSelectedPlanTypeId must run
 * before insertUserFollow for validation to pass.
 */
package com.caltatia.ui.plannedcare.plans.add.personal

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.plannedtrackingrequests.InsertUserFollowRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AddPersonalPlanViewModel : BaseViewModel() {

    /**
     * Null means no type has been chosen, and validation rejects that case.
     */
    private var selectedPlanTypeId: Int? = null

    private val _viewState = MutableLiveData<AddPersonalPlanViewState>()
    val getViewState: LiveData<AddPersonalPlanViewState>
        get() = _viewState

    /**
     * Cleared before each successful load so a repeated response doesn't duplicate entries.
     */
    private val _planTypeList = arrayListOf<SelectionDialogItem>()
    val planTypeList: List<SelectionDialogItem>
        get() = _planTypeList

    init {
        // The plan-type request starts as soon as the view model is created, before any user
        // action.
        requestGetCalendarActionTypes()
    }

    fun updateSelectedPlanTypeId(value: Int?) {
        selectedPlanTypeId = value
    }

    fun insertUserFollow(date: String, description: String) {
        insertUserFollowValidation(date)

        // errorList has just been refilled by the validation call, so it reflects only this
        // attempt.
        if (errorList.isEmpty()) {
            requestInsertUserFollow(date, description)
        } else {
            _viewState.postValue(AddPersonalPlanViewState.ValidationState(errorList))
        }
    }

    private fun requestGetCalendarActionTypes() {
        compositeDisposable.addAll(remoteDataSource.getCalendarActionTypes().applyThreads().subscribe { it ->
            when (it.status) {
                Status.LOADING -> _viewState.postValue(AddPersonalPlanViewState.LoadingState)
                Status.SUCCESS -> {
                    _planTypeList.clear()
                    // A missing actionType becomes "" and a missing id becomes 0, so every result
                    // item yields a dialog entry.
                    it.data!!.resultObject.map { subscribeType ->
                        _planTypeList.add(
                            SelectionDialogItem(
                                subscribeType.actionType ?: "",
                                subscribeType.id ?: 0
                            )
                        )
                    }
                    // Posted only after the list is filled, so an observer can read planTypeList
                    // when it sees this state.
                    _viewState.postValue(AddPersonalPlanViewState.GetPlanTypesSuccessState)
                }
                Status.ERROR -> _viewState.postValue(AddPersonalPlanViewState.ErrorState(it.message!!))
            }
        })
    }

    private fun requestInsertUserFollow(date: String, description: String) {
        // The person id is null if SessionManager has no current person.
        compositeDisposable.addAll(remoteDataSource.insertUserFollow(
            InsertUserFollowRequest(
                SessionManager.currentPerson?.personId,
                selectedPlanTypeId,
                date,
                false,
                description,
                false
            )
        ).applyThreads().subscribe { it ->
            when (it.status) {
                Status.LOADING -> _viewState.postValue(AddPersonalPlanViewState.LoadingState)
                Status.SUCCESS -> {
                    val genericResponse =
                        it.data!!
                    // A SUCCESS status can still carry a rejection: hasResult false is shown as a
                    // warning with messageDetail.
                    if (genericResponse.hasResult)
                        _viewState.postValue(AddPersonalPlanViewState.SuccessState)
                    else
                        _viewState.postValue(AddPersonalPlanViewState.WarningState(genericResponse.messageDetail))

                }
                Status.ERROR -> _viewState.postValue(AddPersonalPlanViewState.ErrorState(it.message!!))
            }
        })
    }

    private fun insertUserFollowValidation(date: String) {
        // Clearing first keeps errors from an earlier attempt from blocking this one.
        clearErrorList()

        if (selectedPlanTypeId == null) addError(R.string.plan_type_empty_warning)
        // A null type and an empty date add two errors, and both are posted together.
        if (TextUtils.isEmpty(date)) addError(R.string.date_empty_warning)
    }
}
