/*
 * Returns the given activity's ViewModelStore each time it is called, as a zero-argument function
 * object.
 */
package com.caltatia.ui.account.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RegisterActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
