/*
 * Supplies the activity's default ViewModelProvider.Factory whenever it is invoked, for use as a
 * deferred factory producer.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MeasurementDetailBloodGlucoseActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call rather than captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
