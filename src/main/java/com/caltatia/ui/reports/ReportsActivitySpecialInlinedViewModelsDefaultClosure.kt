/*
 * Supplies the given activity's default ViewModelProvider.Factory on demand, reading it from the
 * activity on every invoke call.
 */
package com.caltatia.ui.reports

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReportsActivitySpecialInlinedViewModelsDefaultClosure(
    internal val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
