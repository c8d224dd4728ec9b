/*
 * Lists the states ManageFamilyViewModel posts: loading, delete success, fetched master relations,
 * and warning or error text. Only ErrorState's message is non-null.
 */
package com.caltatia.ui.managefamily

import com.caltatia.network.responses.profileresponses.GetMasterRelationsResultObject

sealed class ManageFamilyViewState {
    data object LoadingState : ManageFamilyViewState()
    data object DeleteSuccessState : ManageFamilyViewState()
    data class SuccessState(val masterRelationsList: List<GetMasterRelationsResultObject>) :
        ManageFamilyViewState()

    data class WarningState(val message: String?) : ManageFamilyViewState()
    data class ErrorState(val message: String) : ManageFamilyViewState()
}
