/*
 * Shows a bottom sheet with a title, a list of items from the constructor and a cancel button, and
 * passes the tapped item to the callback before closing. The binding is built lazily, returned
 * from onCreateView and filled in onViewCreated, while onStart sets the sheet container's margins.
 */
package com.caltatia.custom.selectionbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.DialogSelectionBinding
import com.caltatia.ui.base.BaseBottomSheetDialog
import com.caltatia.utils.toDp

class SelectionBottomSheetDialog(
    val title: String? = null,
    val list: List<SelectionDialogItem> = emptyList(),
    val onItemSelected: (SelectionDialogItem) -> Unit = {}
) : BaseBottomSheetDialog() {

    private val binding by lazy { DialogSelectionBinding.inflate(layoutInflater) }
    // Calls onItemSelected before dismiss, so the caller receives the item even as the sheet
    // closes.
    private val adapter by lazy {
        SelectionBottomSheetAdapter(onItemClick = {
            onItemSelected.invoke(it)
            dismiss()
        })
    }

    override fun onStart() {
        super.onStart()
        // Does nothing if the dialog or the container view is missing; the cast assumes the
        // container's layout params support margins.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            val toDp = 8.toDp()
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(toDp, toDp, toDp, toDp)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss() // recreated without its list and listener

        // A null title falls back to the select string resource.
        binding.tvTitle.text = title ?: getString(R.string.select)

        binding.rvDialog.adapter = adapter
        binding.rvDialog.layoutManager = LinearLayoutManager(requireContext())

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The list is loaded only after the adapter and layout manager are attached.
        adapter.updateAdapter(list)
    }
}
