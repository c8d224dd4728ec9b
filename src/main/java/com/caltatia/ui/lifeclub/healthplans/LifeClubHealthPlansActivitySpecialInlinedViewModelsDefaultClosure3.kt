/*
 * Supplies CreationExtras for building a ViewModel, preferring the caller's producer over the
 * activity's own defaults.
 */
package com.caltatia.ui.lifeclub.healthplans

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class LifeClubHealthPlansActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // When no producer is given, the activity's default creation extras are used instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
