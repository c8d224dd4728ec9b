package com.caltatia.ui.reports

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReportsActivitySpecialInlinedViewModelsDefaultClosure3(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val activity: ComponentActivity
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
