/*
 * Returns the given activity's own ViewModelStore each time it is invoked, serving as a lazy store
 * producer.
 */
package com.caltatia.ui.login.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RegisterActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
