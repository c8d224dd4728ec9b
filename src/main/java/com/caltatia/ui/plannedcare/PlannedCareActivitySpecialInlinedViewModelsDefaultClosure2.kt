/*
 * Supplies the activity's ViewModelStore on demand by reading it from the activity each time it is
 * invoked.
 */
package com.caltatia.ui.plannedcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PlannedCareActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
