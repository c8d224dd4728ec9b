/*
 * Shows dialog fragments on the activity's supportFragmentManager, tagged with the fragment's
 * canonical class name, which is null for anonymous or local classes; showWithCondition shows only
 * when its predicate returns true.
 */
package com.caltatia.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun DialogFragment.show(activity: FragmentActivity) {
    show(activity.supportFragmentManager, this::class.java.canonicalName)
}

fun BottomSheetDialogFragment.show(activity: FragmentActivity) {
    show(activity.supportFragmentManager, this::class.java.canonicalName)
}

fun BottomSheetDialogFragment.showWithCondition(activity: FragmentActivity, predicate: () -> Boolean) {
    if (predicate()) show(activity.supportFragmentManager, this::class.java.canonicalName)
}
