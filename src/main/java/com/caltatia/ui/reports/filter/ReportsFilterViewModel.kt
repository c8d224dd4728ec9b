/*
 * Holds the choices for a reports filter screen: a fixed time-range list built at construction,
 * and a report-type list filled from a remote call. Selections are stored as a time-range id and a
 * report-type value. The name getters look these up in the lists, so a name stays null until a
 * matching item exists. Remote results reach the screen as loading, success or error states
 * through the exposed LiveData.
 */
package com.caltatia.ui.reports.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.data.enums.ReportFilterTimeRangeType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class ReportsFilterViewModel : BaseViewModel() {

	private val viewState = MutableLiveData<ReportsFilterViewState>()
	val getViewState: LiveData<ReportsFilterViewState> = viewState

	/**
	 * Starts at 0, so selectedTimeRangeName stays null unless some time-range item has id 0.
	 */
	var selectedTimeRange = 0
	val timeRangeList = mutableListOf<SelectionDialogItem>()
	val selectedTimeRangeName: Int?
		get() {
			return timeRangeList.firstOrNull { it.id == selectedTimeRange }?.resId
		}

	var selectedReportType: String? = null
	val reportTypeList = mutableListOf<SelectionDialogItem>()
	/**
	 * If several items share a value, the first one's name is returned.
	 */
	val selectedReportTypeName: String?
		get() {
			return reportTypeList.firstOrNull { it.value == selectedReportType }?.name
		}

	init {
		getTimeRanges()
	}

	fun updateSelectedTimeRange(id: Int) {
		selectedTimeRange = id
	}

	fun updateSelectedReportType(id: String?) {
		selectedReportType = id
	}

	private fun getTimeRanges() {
		timeRangeList.clear()
		timeRangeList.add(SelectionDialogItem("", ReportFilterTimeRangeType.ALL.id, resId = R.string.all))
		timeRangeList.add(SelectionDialogItem("", ReportFilterTimeRangeType.LAST_ONE_MONTH.id, resId = R.string.last_one_month))
		timeRangeList.add(SelectionDialogItem("", ReportFilterTimeRangeType.LAST_SIX_MONTH.id, resId = R.string.last_six_month))
		timeRangeList.add(SelectionDialogItem("", ReportFilterTimeRangeType.LAST_ONE_YEAR.id, resId = R.string.last_one_year))
		timeRangeList.add(SelectionDialogItem("", ReportFilterTimeRangeType.LAST_TWO_YEAR.id, resId = R.string.last_two_year))
	}

	fun requestGetReportTypes() {
		compositeDisposable.add(remoteDataSource.getReportTypes().applyThreads().subscribe {
			when (it.status) {
				Status.SUCCESS -> {
					// Cleared before refilling so a repeated request replaces the list instead of
					// appending duplicates.
					reportTypeList.clear()
					it.data!!.resultObject.map { result ->
						reportTypeList.add(SelectionDialogItem(result.typeDescription, value = result.type))
					}
					// postValue hands the state to the main thread, so observers get it even if
					// this callback runs on another thread.
					viewState.postValue(ReportsFilterViewState.SuccessState)
				}
				Status.ERROR -> {
					viewState.postValue(ReportsFilterViewState.ErrorState(it.message!!))
				}
				Status.LOADING -> {
					viewState.postValue(ReportsFilterViewState.LoadingState)
				}
			}
		})
	}
}
