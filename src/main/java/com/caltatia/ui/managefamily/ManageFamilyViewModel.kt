/*
 * Drives the manage-family screen. It asks remoteDataSource for the current person, their
 * sub-persons and their master relations, copies fetched people into SessionManager, and reports
 * progress to the view as ManageFamilyViewState values on one LiveData. The requests are chained,
 * not run side by side. loadData fetches sub-persons, and that success starts the master-relations
 * fetch. requestGetPerson puts a person fetch in front of the same chain. Only the first request
 * of a chain may post LoadingState; later links pass false. Each chain ends in SuccessState,
 * WarningState or ErrorState, and every subscription is added to compositeDisposable.
 */
package com.caltatia.ui.managefamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.PersonActionType
import com.caltatia.data.enums.PersonType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.DeletePersonRelationRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.DeletePersonRelationResponse
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class ManageFamilyViewModel : BaseViewModel() {

    /**
     * Only this class writes the state, and the view observes the read-only getViewState. Values
     * go out through postValue, so observers get them on the main thread; if several are posted
     * before that dispatch runs, only the last is delivered.
     */
    private val viewState = MutableLiveData<ManageFamilyViewState>()
    val getViewState: LiveData<ManageFamilyViewState> = viewState

    /**
     * Starts the refresh chain at the sub-person step with loading shown. The final result arrives
     * later from requestMasterRelations.
     */
    fun loadData() {
        requestGetSubPersons()
    }

    /**
     * Reloads the person whose id is in SessionManager.currentPerson, stores it, then continues
     * into requestGetSubPersons without a second loading state. A success with a null resultObject
     * stops the chain and posts WarningState with the server message.
     */
    fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(GetPersonRequest(SessionManager.currentPerson?.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(ManageFamilyViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonResponse
                            val person = response.resultObject
                            if (person != null) {
                                savePerson(person)
                                requestGetSubPersons(false)
                            } else {
                                viewState.postValue(ManageFamilyViewState.WarningState(response.messageDetail))
                            }
                        }
                        // The ERROR branch expects the resource to carry a message; the !! throws
                        // if it is null, and the same holds in every request below.
                        Status.ERROR -> viewState.postValue(
                            ManageFamilyViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * isLoadingWillShow only gates the LOADING branch. It is true when loadData starts the chain
     * and false when requestGetPerson has already posted loading. The request uses
     * SessionManager.personId, not the current person's id.
     */
    private fun requestGetSubPersons(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) {
                                viewState.postValue(ManageFamilyViewState.LoadingState)
                            }
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonRelationsResponse
                            // Any SUCCESS stores resultObject as the sub-person list and moves on
                            // to master relations, which posts the state the view finally sees.
                            saveSubPersons(response.resultObject)
                            requestMasterRelations(false)
                        }
                        Status.ERROR -> viewState.postValue(
                            ManageFamilyViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * Removes a sub-person under the session person, sent as masterPersonId =
     * SessionManager.personId and personId = subPersonId. When hasResult is true, the sub-person
     * is also dropped from SessionManager and DeleteSuccessState is posted; no list is re-fetched
     * here.
     */
    fun requestDeleteSubPerson(subPersonId: String) {
        compositeDisposable.addAll(
            remoteDataSource.deletePersonRelation(
                DeletePersonRelationRequest(
                    masterPersonId = SessionManager.personId,
                    personId = subPersonId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(ManageFamilyViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as DeletePersonRelationResponse
                            if (response.hasResult) {
                                SessionManager.deleteSubPerson(subPersonId)
                                viewState.postValue(ManageFamilyViewState.DeleteSuccessState)
                            } else {
                                viewState.postValue(
                                    ManageFamilyViewState.WarningState(response.messageDetail)
                                )
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            ManageFamilyViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * This is the last link of the refresh chain and can also be called alone, where it shows
     * loading by default. hasResult picks the outcome: true posts SuccessState with resultObject,
     * the list type MasterRelationsAdapter takes, and false posts WarningState with messageDetail.
     */
    fun requestMasterRelations(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource.getMasterRelations(GetMasterRelationsRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) {
                                viewState.postValue(ManageFamilyViewState.LoadingState)
                            }
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetMasterRelationsResponse
                            if (response.hasResult) {
                                viewState.postValue(
                                    ManageFamilyViewState.SuccessState(response.resultObject)
                                )
                            } else {
                                viewState.postValue(
                                    ManageFamilyViewState.WarningState(response.messageDetail)
                                )
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            ManageFamilyViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * Removes the link in the opposite direction to requestDeleteSubPerson: the given personId is
     * the master and the current person is the sub-person. When hasResult is true, it re-fetches
     * master relations without loading, so the view gets a fresh SuccessState or WarningState.
     */
    fun deletePersonRelation(personId: String) {
        compositeDisposable.addAll(
            remoteDataSource.deletePersonRelation(
                DeletePersonRelationRequest(
                    masterPersonId = personId,
                    personId = SessionManager.currentPerson?.personId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(ManageFamilyViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as DeletePersonRelationResponse
                            if (response.hasResult) {
                                requestMasterRelations(false)
                            } else {
                                viewState.postValue(
                                    ManageFamilyViewState.WarningState(response.messageDetail)
                                )
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            ManageFamilyViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * Builds the action list for a person; isCurrentPerson only removes DELETE, and MASTER_PERSON
     * ignores it. For example, SUB_PERSON_CAN_SELF_LOGIN gives INFO and DELETE, or only INFO when
     * isCurrentPerson is true. SUB_PERSON_CAN_NOT_SELF_LOGIN with false gives EDIT_PROFILE,
     * CHANGE_PROFILE_PHOTO and DELETE, kept in the order added.
     */
    fun getPersonTypeList(personType: PersonType, isCurrentPerson: Boolean): List<SelectionDialogItem> =
        arrayListOf<SelectionDialogItem>().apply {
            clear()
            when (personType) {
                PersonType.MASTER_PERSON -> {
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.EDIT_PROFILE.id,
                            resId = R.string.edit_info
                        )
                    )
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.CHANGE_PROFILE_PHOTO.id,
                            resId = R.string.change_photo
                        )
                    )
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.CHANGE_PASSWORD.id,
                            resId = R.string.change_password
                        )
                    )
                }
                PersonType.SUB_PERSON_CAN_SELF_LOGIN -> {
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.INFO.id,
                            resId = R.string.show_info
                        )
                    )
                    if (!isCurrentPerson) {
                        add(
                            SelectionDialogItem(
                                "",
                                PersonActionType.DELETE.id,
                                resId = R.string.delete
                            )
                        )
                    }
                }
                PersonType.SUB_PERSON_CAN_NOT_SELF_LOGIN -> {
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.EDIT_PROFILE.id,
                            resId = R.string.edit_info
                        )
                    )
                    add(
                        SelectionDialogItem(
                            "",
                            PersonActionType.CHANGE_PROFILE_PHOTO.id,
                            resId = R.string.change_photo
                        )
                    )
                    if (!isCurrentPerson) {
                        add(
                            SelectionDialogItem(
                                "",
                                PersonActionType.DELETE.id,
                                resId = R.string.delete
                            )
                        )
                    }
                }
            }
        }

    /**
     * Stores the fetched person in SessionManager before the sub-person step runs.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateCurrentPerson(person)
    }

    /**
     * Hands the fetched relations to SessionManager.updateSubPersons.
     */
    private fun saveSubPersons(personRelations: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(personRelations)
    }
}
