/*
 * Returns the activity's ViewModelStore when invoked, so view models obtained through it are
 * scoped to that activity.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MeasurementDetailBloodGlucoseActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
