/*
 * Holds the filter screen's two option lists and two selected values. Each list update rebuilds
 * its list with a leading all entry, and selections change only through the update methods.
 */
package com.caltatia.ui.plannedcare.plans.filter

import com.caltatia.R
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.ui.base.BaseViewModel

class PlansFilterViewModel : BaseViewModel() {
    val planTypeList: MutableList<SelectionDialogItem> = mutableListOf()
    val planStatusList: MutableList<SelectionDialogItem> = mutableListOf()
    var selectedPlanType: String? = null
        private set
    var selectedPlanStatus: String? = null
        private set
    fun updateSelectedPlanType(id: String?) {
        selectedPlanType = id
    }

    /**
     * Returns the name of the first entry whose value equals the selected plan type, or null if no
     * entry matches.
     */
    fun getSelectedPlanTypeName() =
        planTypeList.firstOrNull { it.value == selectedPlanType }?.name

    fun updatePlanTypeList(list: List<SelectionDialogItem>) {
        planTypeList.clear()
        // The all entry is inserted first, ahead of the caller's items, so it is the top option in
        // the dialog.
        planTypeList.add(SelectionDialogItem("", 0, resId = R.string.all))
        planTypeList += list
    }

    fun updateSelectedPlanStatus(value: String?) {
        selectedPlanStatus = value
    }

    fun updatePlanStatusList(list: List<SelectionDialogItem>) {
        planStatusList.clear()
        planStatusList.add(
            SelectionDialogItem(
                "",
                0,
                resId = R.string.all,
            )
        )
        planStatusList += list
    }
}
