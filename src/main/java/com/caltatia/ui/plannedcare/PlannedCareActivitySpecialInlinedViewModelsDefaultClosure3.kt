package com.caltatia.ui.plannedcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Utility class to create a [CreationExtras] object.
 * It takes a lambda function that returns a [CreationExtras] object,
 * or the default [CreationExtras] object provided by the [activity].
 *
 */
class PlannedCareActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
