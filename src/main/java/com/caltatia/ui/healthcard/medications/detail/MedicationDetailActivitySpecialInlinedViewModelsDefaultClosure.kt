/*
 * Exposes a ComponentActivity's default ViewModelProvider.Factory as a no-argument function; the
 * factory is read from the activity at each invoke, not at construction.
 */
package com.caltatia.ui.healthcard.medications.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MedicationDetailActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
