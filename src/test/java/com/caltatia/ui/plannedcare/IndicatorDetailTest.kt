/*
 * Tests the indicator detail screen and its add-measurement screen. The first test adds a weight
 * value through the UI and a second one straight through RemoteDataSource, then switches the
 * screen's data source to see which records each source shows, deletes one and tries a device
 * source. The second test checks the two-value blood-pressure form. values() is the main reader:
 * it waits for the swipe refresh to stop and collects the value text of every list row, while
 * source() picks a data-source option inside answered() so the reload request is awaited.
 */
package com.caltatia.ui.plannedcare

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.Indicator
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.healthinformationrequests.GetPersonAllMeasurementDetailsRequest
import com.caltatia.network.requests.healthinformationrequests.InsertOnePersonMeasurementDetailRequest
import com.caltatia.ui.plannedcare.PlannedCareTestData.alert
import com.caltatia.ui.plannedcare.PlannedCareTestData.alertText
import com.caltatia.ui.plannedcare.PlannedCareTestData.answered
import com.caltatia.ui.plannedcare.PlannedCareTestData.pick
import com.caltatia.ui.plannedcare.PlannedCareTestData.row
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.plannedcare.indicators.detail.add.AddMeasurementActivity
import com.caltatia.utils.addDay
import com.caltatia.utils.toString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class IndicatorDetailTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun IndicatorDetailActivity.records() = requireViewById<RecyclerView>(R.id.rvMeasurements)

    private fun IndicatorDetailActivity.values(): List<String> {
        // Reading before the refresh ends could return the previous list.
        TestSupport.idleUntil { !requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        val list = records()
        // Rows without a tvValue view are skipped, so the result can be shorter than itemCount and
        // its indexes need not match adapter positions.
        return (0 until list.adapter!!.itemCount).map { list.row(it) }
            .mapNotNull { it.findViewById<android.widget.TextView>(R.id.tvValue)?.text?.toString() }
    }

    /**
     * The default path is the detail reload that a data-source change triggers; pick() is given
     * the label read from resources.
     */
    private fun IndicatorDetailActivity.source(text: Int, path: String = "GetPersonAllMeasurementDetailsV3") = answered(standIn.server, path) {
        requireViewById<View>(R.id.edtDataType).performClick()
        pick(app.getString(text))
    }

    @Test
    fun manualMeasurementsAreAddedChartedAndDeletedWhileManualStaysSelected() {
        TestSupport.signIn(standIn.server)
        val weight = Indicator(null, null, null, "5000", "Weight", "1", "General", "3", false)
        val detail = answered(standIn.server, "GetPersonAllMeasurementDetailsV3") {
            Robolectric.buildActivity(IndicatorDetailActivity::class.java, IndicatorDetailActivity.createIntent(app, weight, "Weight")).setup().get()
        }
        assertEquals(View.VISIBLE, detail.requireViewById<View>(R.id.evInfo).visibility)

        detail.requireViewById<View>(R.id.fabAdd).performClick()
        val request = shadowOf(detail).nextStartedActivity
        val add = Robolectric.buildActivity(AddMeasurementActivity::class.java, request).setup().get()
        val value = add.requireViewById<EditText>(R.id.edtValue)
        add.requireViewById<View>(R.id.btnAdd).performClick()
        assertEquals(app.getString(R.string.value_empty_warning), alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()
        // An empty value and a value of 0 give different warnings, each closed before the next
        // try.
        value.setText("0")
        add.requireViewById<View>(R.id.btnAdd).performClick()
        assertEquals(app.getString(R.string.value_invalid_warning), alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()
        value.setText("72.5")
        answered(standIn.server, "InsertPersonMeasurementDetailV2") { add.requireViewById<View>(R.id.btnAdd).performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The second record is inserted directly for the same indicator id, dated yesterday at
        // 08:00, so the two values have a clear order: 72.5, entered now, is newer than 71.
        await(RemoteDataSource().insertOnePersonMeasurementDetail(InsertOnePersonMeasurementDetailRequest(
            SessionManager.currentPerson?.personId, 5000, "71", Date().addDay(-1).toString(DateFormatType.DATE_WITH_DOT) + " 08:00")))

        // the hospital's (AO) records hold none of them; the manual source shows both, newest first, in one chart
        answered(standIn.server, "GetPersonAllMeasurementDetailsV3") { shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null) }
        // Under the default source neither manual record is listed.
        assertEquals(emptyList<String>(), detail.values())
        detail.source(R.string.measurement_detail_manual_info)
        assertEquals(listOf("72.5 kg", "71 kg"), detail.values())
        assertEquals(1, detail.requireViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)

        // Position 2 is the 71 kg record: values() saw two values, yet the adapter has at least
        // three rows, and after the delete only 72.5 kg remains.
        detail.records().row(2).performClick()
        // Picking delete from the row's options removes the record and reloads the list.
        answered(standIn.server, "GetPersonAllMeasurementDetailsV3") { detail.pick(app.getString(R.string.delete)) }
        assertEquals(listOf("72.5 kg"), detail.values())

        detail.requireViewById<View>(R.id.edtDataType).performClick()
        detail.pick(app.getString(R.string.measurement_detail_device_info))
        // Only the device-type pick is wrapped, since it is the step expected to call
        // GetMedicalDataFromDevice.
        answered(standIn.server, "GetMedicalDataFromDevice") {
            detail.requireViewById<View>(R.id.edtDeviceType).performClick()
            detail.pick(app.getString(R.string.huawei))
        }
        assertEquals(emptyList<String>(), detail.values())
    }

    @Test
    fun bloodPressureNeedsBothValuesAndADate() {
        TestSupport.signIn(standIn.server)
        val add = Robolectric.buildActivity(AddMeasurementActivity::class.java,
            AddMeasurementActivity.createIntent(app, "173354", "Blood pressure", true)).setup().get()
        assertEquals(View.GONE, add.requireViewById<View>(R.id.layoutValue).visibility)
        val high = add.requireViewById<EditText>(R.id.edtHighBloodPressure)
        val low = add.requireViewById<EditText>(R.id.edtLowBloodPressure)

        add.requireViewById<EditText>(R.id.edtDate).setText("")
        add.requireViewById<View>(R.id.btnAdd).performClick()
        // With everything empty the warnings come in field order: high, low, then date.
        assertEquals(listOf(R.string.high_blood_pressure_empty_warning, R.string.low_blood_pressure_empty_warning, R.string.date_empty_warning)
            .joinToString("\n") { app.getString(it) }, alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()

        high.setText("0")
        low.setText("abc")
        // A valid date in DATE_TIME_WITH_DOT form isolates the value checks: both 0 and a
        // non-number count as invalid.
        add.requireViewById<EditText>(R.id.edtDate).setText(Date().toString(DateFormatType.DATE_TIME_WITH_DOT))
        add.requireViewById<View>(R.id.btnAdd).performClick()
        assertEquals(listOf(R.string.high_blood_pressure_invalid_warning, R.string.low_blood_pressure_invalid_warning)
            .joinToString("\n") { app.getString(it) }, alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()

        high.setText("120")
        low.setText("80")
        answered(standIn.server, "InsertPersonMeasurementDetailV2") { add.requireViewById<View>(R.id.btnAdd).performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The saved record is read back through RemoteDataSource with the same indicator id,
        // person and patient number.
        val saved = await(RemoteDataSource().getPersonAllMeasurementDetails(GetPersonAllMeasurementDetailsRequest(
            "173354", SessionManager.currentPerson?.personId, SessionManager.currentPerson?.patientNumber))).resultObject.orEmpty()
        // The one entry saves two details: track 173 holds the high value 120 and track 354 the
        // low value 80.
        assertEquals(mapOf(173 to "120", 354 to "80"), saved.associate { it.trackId to it.trackValue })
    }
}
