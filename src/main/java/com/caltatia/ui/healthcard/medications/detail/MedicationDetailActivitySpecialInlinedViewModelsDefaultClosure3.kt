package com.caltatia.ui.healthcard.medications.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MedicationDetailActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Return extras if defined, or retrieve them from the ComponentActivity's default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
