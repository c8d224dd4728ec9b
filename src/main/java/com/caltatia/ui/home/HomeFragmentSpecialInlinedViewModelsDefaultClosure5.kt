/*
 * Chooses the ViewModelProvider.Factory for creating a ViewModel, taking the owner's default
 * factory when it has one, else the fragment's own default factory.
 */
package com.caltatia.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner on the first call, so the factory is
        // only chosen when invoke runs.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
    }
}
