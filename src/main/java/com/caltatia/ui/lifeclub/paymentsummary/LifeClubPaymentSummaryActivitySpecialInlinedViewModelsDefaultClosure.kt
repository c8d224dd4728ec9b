/*
 * A Function0 that returns the given activity's default ViewModelProvider.Factory, read each time
 * it is invoked rather than at construction.
 */
package com.caltatia.ui.lifeclub.paymentsummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LifeClubPaymentSummaryActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
