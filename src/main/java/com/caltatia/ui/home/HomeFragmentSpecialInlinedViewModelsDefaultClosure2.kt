/*
 * Calls ownerProducer and casts the result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package com.caltatia.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
