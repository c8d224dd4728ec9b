/*
 * Supplies the creation extras for building a view model, preferring a caller-given producer and
 * otherwise using the activity's defaults.
 */
package com.caltatia.ui.managefamily.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Nothing is cached: each call runs the producer again or reads the activity's defaults again.
 */
class EditProfileActivitySpecialInlinedViewModelsDefaultClosure3(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {

  /**
   * If [extrasProducer] provided, returns its value; [activity]'s
   * [ComponentActivity.getDefaultViewModelCreationExtras] otherwise
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
