/*
 * Produces the CreationExtras used to create a view model, preferring a producer supplied by the
 * caller.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MeasurementDetailBloodGlucoseActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {

    /**
     * When extrasProducer is null, the activity's default creation extras are returned instead.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
