/*
 * Exposes a ComponentActivity's ViewModelStore as a no-argument function, so callers can put off
 * reading the store until they invoke it.
 */
package com.caltatia.ui.healthcard.medications.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MedicationDetailActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
