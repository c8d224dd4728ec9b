/*
 * Supplies the CreationExtras used when creating a ViewModel, preferring a given producer and
 * falling back to the owner's defaults.
 */
package com.caltatia.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras
{
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when the producer is null or returns null, and an owner
        // without default extras yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
