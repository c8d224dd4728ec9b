/*
 * Supplies CreationExtras for view model creation from an optional producer, falling back to the
 * activity's default extras.
 */
package com.caltatia.ui.healthcard.surgeries

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SurgeriesActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            // A null result from the producer also falls back, so invoke never returns null.
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
