/*
 * Returns the given activity's ViewModelStore on each call, read when invoked rather than when
 * constructed.
 */
package com.caltatia.ui.managefamily.addnewprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class AddNewProfileActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
