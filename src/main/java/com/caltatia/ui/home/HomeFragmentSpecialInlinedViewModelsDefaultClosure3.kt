/*
 * Returns the ViewModelStore of the lazily held owner; the first invoke forces the Lazy to create
 * that owner.
 */
package com.caltatia.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore
{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
