/*
 * Returns the activity's own ViewModelStore each time it is invoked, packaged as a no-argument
 * function.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LifeClubMenuActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
