/*
 * Sealed set of view states for a profile photo change, so a when over it needs only these four
 * cases.
 */
package com.caltatia.ui.managefamily.profile.changeprofilephoto

sealed class ChangeProfilePhotoViewState {
    data object LoadingState: ChangeProfilePhotoViewState()
    data class ErrorState(val message: String) : ChangeProfilePhotoViewState()
    /**
     * Unlike ErrorState, the message here may be null.
     */
    data class WarningState(val message: String?) : ChangeProfilePhotoViewState()
    data object SuccessState: ChangeProfilePhotoViewState()
}
