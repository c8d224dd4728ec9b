/*
 * Serves as a () -> Fragment producer that returns the constructor's fragment on every call.
 */
package com.caltatia.ui.home

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelsDefaultClosure constructor(private val fragment: Fragment):
    () -> Fragment
{
    override fun invoke(): Fragment {
        return fragment
    }
}
