/*
 * Supplies the given activity's ViewModelStore on demand, reading it from the activity on every
 * invoke call.
 */
package com.caltatia.ui.reports

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReportsActivitySpecialInlinedViewModelsDefaultClosure2(
    internal val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
