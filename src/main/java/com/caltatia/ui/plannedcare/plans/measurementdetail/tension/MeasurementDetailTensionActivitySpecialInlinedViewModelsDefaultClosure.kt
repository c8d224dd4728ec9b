/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it on every invoke
 * call rather than once at construction.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MeasurementDetailTensionActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
