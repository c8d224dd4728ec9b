/*
 * Wraps an activity so that calling this function returns that activity's default ViewModel
 * factory.
 */
package com.caltatia.ui.managefamily.addnewprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class AddNewProfileActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from the activity on each call, not captured at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
