/*
 * When invoked, this returns the activity's default ViewModelProvider.Factory, so a view model
 * lookup can get the factory lazily.
 */
package com.caltatia.ui.healthcard.surgeries

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SurgeriesActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
