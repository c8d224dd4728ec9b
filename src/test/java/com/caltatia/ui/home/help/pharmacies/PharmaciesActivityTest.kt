/*
 * Walks the pharmacies-on-duty flow: the location request on launch, the city and district tab,
 * the list, the map view and a pharmacy's detail screen. The list and map helpers read what a user
 * sees. names lays out each row through HomeTestViews.row. map waits for getMapAsync to hand over
 * the GoogleMap. markers and camera reduce the map's state to triples that can be compared with
 * fixed values. The detail screen is built from the intent that tapping a map row starts, and its
 * own map is read with the same helpers.
 */
package com.caltatia.ui.home.help.pharmacies

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.custom.AOToolbar
import com.caltatia.ui.home.HomeTestViews
import com.caltatia.ui.home.help.pharmacies.detail.PharmacyDetailActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PharmaciesActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Row views exist only once laid out, so each index goes through HomeTestViews.row; names come
     * back in adapter order.
     */
    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { HomeTestViews.row(list, it).requireViewById<TextView>(R.id.tvPharmacyName).text.toString() }

    private fun map(activity: FragmentActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync delivers the map in a callback, so the returned map!! is non-null only after
        // this wait.
        TestSupport.idleUntil { map != null }
        return map!!
    }

    /**
     * One triple of title, latitude and longitude per marker, in the order map.markers lists them.
     */
    private fun markers(map: GoogleMap) = map.markers.map { Triple(it.title, it.position.latitude, it.position.longitude) }

    /**
     * Camera target latitude and longitude, plus zoom.
     */
    private fun camera(map: GoogleMap) = map.cameraPosition.let { Triple(it.target.latitude, it.target.longitude, it.zoom) }

    @Test
    fun findsPharmaciesOnDutyByCityAndDistrictOnListAndMap() {
        TestSupport.signIn(standIn.server)
        val activity = Robolectric.buildActivity(PharmaciesActivity::class.java,
            PharmaciesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // nearby comes first and needs the location
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Tab 1 is the address tab; selecting it must reveal the city and district picker.
        activity.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.llSelectAddressView).visibility)
        activity.requireViewById<View>(R.id.tvDistrict).performClick()
        // A district cannot be picked before a city; tapping it first only shows the select-city
        // dialog.
        assertEquals(activity.getString(R.string.select_city), HomeTestViews.dialogMessage())

        val list = activity.requireViewById<RecyclerView>(R.id.rvPharmaciesOnDuty)
        activity.requireViewById<View>(R.id.tvCity).performClick()
        HomeTestViews.select(activity, 0)
        // Picking the first city loads 3 pharmacies; the wait is on the adapter count because the
        // list fills after a request.
        TestSupport.idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals("Istanbul", activity.requireViewById<TextView>(R.id.tvCity).text.toString())
        assertEquals(listOf("Bahariye Pharmacy", "Barbaros Pharmacy", "Moda Pharmacy"), names(list))

        activity.requireViewById<View>(R.id.tvDistrict).performClick()
        HomeTestViews.select(activity, 0)
        // Picking the first district narrows the same list from 3 to 2 pharmacies.
        TestSupport.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Bahariye Pharmacy", "Moda Pharmacy"), names(list))

        // the map view lists the same pharmacies, each with call and directions
        activity.requireViewById<AOToolbar>(R.id.toolbar).requireViewById<View>(R.id.ivRight).performClick()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.rlMapView).visibility)
        val map = map(activity)
        assertEquals(listOf(Triple("Bahariye Pharmacy", 40.989, 29.029), Triple("Moda Pharmacy", 40.987, 29.026)), markers(map))
        // The camera is centred on the first marker's coordinates at zoom 13.
        assertEquals(Triple(40.989, 29.029, 13f), camera(map))
        // Row 1 is the second pharmacy in the list, so the dial, directions and detail checks
        // below all refer to it.
        val mapRow = HomeTestViews.row(activity.requireViewById(R.id.rvPharmaciesForMap), 1)
        mapRow.requireViewById<View>(R.id.btnCall).performClick()
        assertEquals("tel:02165550201", shadowOf(activity).nextStartedActivity.dataString)
        mapRow.requireViewById<View>(R.id.btnGetDirection).performClick()
        // Directions are sent as a geo-scheme intent; only the scheme is checked, not the
        // coordinates.
        assertEquals("geo", shadowOf(activity).nextStartedActivity.data?.scheme)

        // a pharmacy's detail
        mapRow.performClick()
        // Tapping the row itself, outside its buttons, opens the detail screen for that pharmacy.
        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PharmacyDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = Robolectric.buildActivity(PharmacyDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Moda Pharmacy", detail.requireViewById<TextView>(R.id.tvTitle).text.toString())
        val detailMap = map(detail)
        assertEquals(listOf(Triple("Moda Pharmacy", 40.987, 29.026)), markers(detailMap))
        // The detail map shows only this pharmacy, with its info window already open, and zooms in
        // to 15 instead of the list map's 13.
        assertEquals(true, detailMap.markers[0].isInfoWindowShown)
        assertEquals(Triple(40.987, 29.026, 15f), camera(detailMap))
    }
}
