/*
 * A Function0 that returns the given activity's ViewModelStore, read when invoked rather than at
 * construction.
 */
package com.caltatia.ui.lifeclub.paymentsummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LifeClubPaymentSummaryActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
