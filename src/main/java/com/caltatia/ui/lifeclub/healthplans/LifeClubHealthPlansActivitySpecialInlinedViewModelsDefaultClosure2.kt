/*
 * Returns the activity's ViewModelStore whenever it is invoked, reading the property at that
 * moment rather than holding it from construction.
 */
package com.caltatia.ui.lifeclub.healthplans

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class LifeClubHealthPlansActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
