package com.caltatia.ui.lifeclub.paymentsummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LifeClubPaymentSummaryActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when no producer is given or it yields none
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
