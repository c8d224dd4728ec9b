package com.caltatia.ui.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.TestSupport
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import org.robolectric.shadows.ShadowDialog

/** What the screens of this area show in dialogs and lists, read as a user sees them. */
object HomeTestViews {

    /** Text of the last info dialog (showAlertDialogTheme), null while another dialog is the last one. */
    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDesc)?.text?.toString()

    /** Lays the list out if needed and returns the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // Scrolling first, then a measure and layout pass, makes the list bind the wanted row;
        // without a layout the view holder lookup finds nothing and the !! below throws.
        list.scrollToPosition(position)
        // Width is exactly 1080 and height at most 4000, so rows get real sizes and the list takes
        // only the height it needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The bottom sheet of type [T] that [activity] shows, once it is there. */
    inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): T {
        // A fragment can be in the manager before its view exists, so this waits for the view and
        // callers can use requireView at once.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    /** Picks row [position] of the selection sheet [activity] shows. */
    fun select(activity: FragmentActivity, position: Int) {
        val sheet = sheet<SelectionBottomSheetDialog>(activity)
        row(sheet.requireView().requireViewById(R.id.rvDialog), position).requireViewById<View>(R.id.row).performClick()
        // Waits until the sheet is gone, so the next step sees the picked value and a later sheet
        // is not mistaken for this one.
        TestSupport.idleUntil { !sheet.isAdded }
    }
}
