/*
 * Returns the activity's ViewModelStore when invoked, so the store is looked up on each call
 * instead of being captured at construction.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MeasurementDetailTensionActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
