/*
 * Wraps an activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, for callers that take a factory-producing lambda.
 */
package com.caltatia.ui.managefamily.profile.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class AddNewProfileActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
