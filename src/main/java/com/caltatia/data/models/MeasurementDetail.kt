/*
 * Holds one measurement track record read from JSON by Gson, with each JSON key mapped through
 * SerializedName. The raw integer source is turned into an enum on demand, and isAsgRecord is
 * built from that enum. The fields difference and viewType have no SerializedName and stay
 * mutable.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.enums.MeasurementSourceType
import com.google.gson.annotations.SerializedName

data class MeasurementDetail(
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("CustomerProductTrackId")
    val customerProductTrackId: Int,
    @SerializedName("CustomerProductTrackIds")
    val customerProductTrackIds: String,
    @SerializedName("StatusColor")
    val statusColor: String,
    @SerializedName("SubSystemId")
    val subSystemId: Int,
    @SerializedName("TestCode")
    val testCode: String?,
    @SerializedName("TrackDate")
    val trackDate: String,
    @SerializedName("TrackId")
    val trackId: Int,
    @SerializedName("TrackMaxValue")
    val trackMaxValue: String?,
    @SerializedName("TrackMinValue")
    val trackMinValue: String?,
    @SerializedName("TrackName")
    val trackName: String,
    @SerializedName("TrackType")
    val trackType: String,
    @SerializedName("TrackValue")
    val trackValue: String?,
    @SerializedName("UnitName")
    val unitName: String?,
    @SerializedName("Source")
    val source: Int,
    var difference: Double = 0.0,
    var viewType: IndicatorViewType
) {
    /**
     * Recomputed from source on every read through MeasurementSourceType.fromInt, so it always
     * matches the current raw value.
     */
    val sourceType: MeasurementSourceType
        get() = MeasurementSourceType.fromInt(source)

    /**
     * True only when source maps to the CEREBRAL source type.
     */
    val isAsgRecord: Boolean
        get() = sourceType == MeasurementSourceType.CEREBRAL
}
