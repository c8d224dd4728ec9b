/*
 * Supplies CreationExtras for a view model lookup: the producer's result is used when the producer
 * exists and returns non-null, otherwise the activity's default view model creation extras.
 */
package com.caltatia.ui.managefamily.profile.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class AddNewProfileActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        return extras
    }
}
