/*
 * Stores the person, photo path, user person id and person type chosen on a change-photo screen,
 * then sends that photo as a profile-photo update. The update* setters must run first, because
 * requestUpdatePersonProfilePhoto and isPhotoEditable read the stored values. Each status from the
 * request stream becomes a view state, published through getViewState.
 */
package com.caltatia.ui.managefamily.profile.changeprofilephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.PersonType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.profilerequests.UpdateProfilePhotoRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.FileUtils
import com.caltatia.utils.applyThreads

class ChangeProfilePhotoViewModel : BaseViewModel() {

    var selectedPerson: PersonRelation? = null
        private set
    private var selectedPhoto: String? = null

    private var selectedUserPersonId = ""
    /**
     * Must be set through updateSettingsPersonType before isPhotoEditable runs; reading an unset
     * lateinit property throws.
     */
    private lateinit var selectedPersonType: PersonType

    private val viewState = MutableLiveData<ChangeProfilePhotoViewState>()
    val getViewState: LiveData<ChangeProfilePhotoViewState> = viewState

    fun updateSelectedPerson(value: PersonRelation?) {
        this.selectedPerson = value
    }

    fun updateSelectedUserPersonId(value: String) {
        this.selectedUserPersonId = value
    }

    fun updateSelectedPhoto(value: String?) {
        this.selectedPhoto = value
    }

    fun updateSettingsPersonType(personType: PersonType) {
        this.selectedPersonType = personType
    }

    /**
     * Only a sub person who can log in on their own cannot edit the photo here; master persons and
     * sub persons without their own login can.
     */
    fun isPhotoEditable(): Boolean =
        when (selectedPersonType) {
            PersonType.MASTER_PERSON -> true
            PersonType.SUB_PERSON_CAN_SELF_LOGIN -> false
            PersonType.SUB_PERSON_CAN_NOT_SELF_LOGIN -> true
        }


    fun requestUpdatePersonProfilePhoto() {

        //Converting For Require Params.
        val convertedPhoto = selectedPhoto?.let { FileUtils.convertToBase64(it) }
        // Stays an empty string if updateSelectedUserPersonId was never called.
        val userPersonId = selectedUserPersonId

        compositeDisposable.addAll(
            remoteDataSource.updateProfilePhoto(UpdateProfilePhotoRequest(convertedPhoto, userPersonId))
                .applyThreads()
                .subscribe {
                    // A SUCCESS whose hasResult is false becomes a warning with the server's
                    // message detail, not an error.
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(ChangeProfilePhotoViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data!!
                            when (response.hasResult) {
                                true -> viewState.postValue(ChangeProfilePhotoViewState.SuccessState)
                                false -> viewState.postValue(ChangeProfilePhotoViewState.WarningState(message = response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(ChangeProfilePhotoViewState.ErrorState(message = it.message!!))
                    }
                }
        )
    }


}
