/*
 * Produces creation extras for a ViewModel, preferring the given producer and falling back to the
 * activity's defaults.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LifeClubMenuActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The defaults also apply when the producer returns null.
     */
    override fun invoke(): CreationExtras =
        if (extrasProducer == null) activity.defaultViewModelCreationExtras
        else extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras

}
