/*
 * Callback telling a listener that a bottom sheet closed, with an optional result bundle.
 */
package com.caltatia.utils.listener

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface DialogCloseListener {
    fun dialogClosed(sender: BottomSheetDialogFragment?, data: Bundle? = null)
}
