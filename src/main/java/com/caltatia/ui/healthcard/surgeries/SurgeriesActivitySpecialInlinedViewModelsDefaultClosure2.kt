/*
 * When invoked, this returns the activity's ViewModelStore, so a view model lookup reads the store
 * only when it needs it.
 */
package com.caltatia.ui.healthcard.surgeries

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SurgeriesActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
