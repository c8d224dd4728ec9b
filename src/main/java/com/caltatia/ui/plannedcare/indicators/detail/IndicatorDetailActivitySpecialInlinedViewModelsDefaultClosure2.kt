package com.caltatia.ui.plannedcare.indicators.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

/**
 * Used by the by viewModels() Kotlin property delegate in [IndicatorDetailActivity]
 * to simplify the retrieval of the [ViewModelStore] used in the activity.
 */
class IndicatorDetailActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
