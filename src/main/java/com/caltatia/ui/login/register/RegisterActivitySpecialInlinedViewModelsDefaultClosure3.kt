/*
 * Yields creation extras for a view model: the optional producer's result when it gives a non-null
 * value, otherwise the activity's default creation extras.
 */
package com.caltatia.ui.login.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RegisterActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
