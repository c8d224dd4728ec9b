/*
 * Returns the activity's default ViewModelProvider factory each time it is called, as a
 * no-argument function value.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LifeClubMenuActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
