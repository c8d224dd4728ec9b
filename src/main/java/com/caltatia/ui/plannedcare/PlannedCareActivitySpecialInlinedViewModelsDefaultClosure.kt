package com.caltatia.ui.plannedcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Utility class to create a [ViewModelProvider.Factory].
 * It returns the factory that will create the ViewModel
 */
class PlannedCareActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
