/*
 * Supplies the given activity's default ViewModelProvider.Factory each time it is called, as a
 * zero-argument function object.
 */
package com.caltatia.ui.account.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RegisterActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
