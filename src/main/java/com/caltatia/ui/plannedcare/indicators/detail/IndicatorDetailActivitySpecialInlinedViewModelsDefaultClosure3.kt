package com.caltatia.ui.plannedcare.indicators.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

/**
 * Used by the by viewModels() Kotlin property delegate in [IndicatorDetailActivity] to simplify
 * the retrieval of the [CreationExtras] used in the activity.
 */
class IndicatorDetailActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
