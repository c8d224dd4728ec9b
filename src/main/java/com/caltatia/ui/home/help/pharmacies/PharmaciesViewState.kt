/*
 * Lists the states the pharmacies view can report; because the class is sealed, a when over these
 * states can cover every case without an else branch.
 */
package com.caltatia.ui.home.help.pharmacies

import com.caltatia.data.models.Pharmacy

sealed class PharmaciesViewState {
    data object LoadingState : PharmaciesViewState()
    data class SuccessState(val sortedList : List<Pharmacy>) : PharmaciesViewState()
    data object CitiesSuccessState : PharmaciesViewState()
    data object DistrictsSuccessState : PharmaciesViewState()
    data class ErrorState(val message: String) : PharmaciesViewState()
    /**
     * Unlike ErrorState, this message may be null.
     */
    data class WarningState(val message: String?) : PharmaciesViewState()
}
