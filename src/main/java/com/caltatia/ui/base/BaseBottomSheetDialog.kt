package com.caltatia.ui.base

import com.caltatia.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A plain bottom sheet in the app's bottom-sheet theme. */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
