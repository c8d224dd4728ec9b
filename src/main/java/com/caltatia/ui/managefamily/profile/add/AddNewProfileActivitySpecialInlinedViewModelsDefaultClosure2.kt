/*
 * Wraps an activity as a zero-argument function that returns the ViewModelStore holding that
 * activity's view models.
 */
package com.caltatia.ui.managefamily.profile.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class AddNewProfileActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is looked up on each invoke rather than kept in a field.
        return activity.viewModelStore
    }
}
