/*
 * Produces CreationExtras for building a ViewModel, using the caller-supplied producer when there
 * is one and otherwise the activity's default extras.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MeasurementDetailTensionActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    /**
     * A null producer falls back to the activity defaults.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
