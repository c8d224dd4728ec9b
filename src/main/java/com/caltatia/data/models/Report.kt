/*
 * Holds one report record read from JSON, with each field bound to its JSON key through Gson's
 * SerializedName, and is Parcelable so it can be passed between Android components. The display
 * date comes from the raw reportDate string: the private day check runs first and picks which
 * output format the public getter uses.
 */
package com.caltatia.data.models

import android.os.Parcelable
import com.caltatia.data.enums.DateFormatType
import com.caltatia.utils.convertDate
import com.caltatia.utils.toDate
import com.caltatia.utils.toString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Report(
        @SerializedName("AsgSwc") val asgSwc: String?,
        @SerializedName("Doctor") val doctorName: String?,
        @SerializedName("File") val file: String?,
        @SerializedName("FileName") val fileName: String?,
        @SerializedName("Foundation") val hospitalName: String?,
        @SerializedName("IsApproved") val isApproved: String?,
        @SerializedName("LinkAddress") val linkAddress: String?,
        @SerializedName("LinkAddressEn") val linkAddressEn: String?,
        @SerializedName("TranslateLang") val translateLang: String?,
        @SerializedName("ReportDate") val reportDate: String?,
        @SerializedName("ReportId") val reportId: String?,
        @SerializedName("ReportNumber") val reportNumber: String?,
        @SerializedName("ReportType") val reportType: String?,
        @SerializedName("Summary") val summary: String?,
        @SerializedName("ReportTypeCode") val reportTypeCode: String?,
        @SerializedName("PatientId") val patientId: String?,
        @SerializedName("AccessNumber") val accessNumber: String?,
        @SerializedName("ReportNote") val reportNote: String?,
        @SerializedName("PacsUrl") val pacsUrl: String?
) : Parcelable {

    /**
     * Parses reportDate with the DATE_TIME_WITH_DOT pattern and renders it as DATE_TIME when the
     * report is from today, or as DATE_DAY_SHORT_MONTH_AND_YEAR otherwise; a null conversion
     * result becomes an empty string.
     */
    val formattedReportDate: String
        get() = if (isReportDateToday()) convertDate(reportDate,
                outputDateFormat = DateFormatType.DATE_TIME,
                inputDateFormatType = DateFormatType.DATE_TIME_WITH_DOT) ?: ""
        else convertDate(reportDate,
                outputDateFormat = DateFormatType.DATE_DAY_SHORT_MONTH_AND_YEAR,
                inputDateFormatType = DateFormatType.DATE_TIME_WITH_DOT) ?: ""

    /**
     * Compares calendar days rather than exact instants: both the report date and now are
     * formatted as DATE_WITH_DOT and parsed back, which drops the time of day. If the report date
     * can't be converted, the left side is null and the result is false.
     */
    private fun isReportDateToday(): Boolean = convertDate(reportDate,
            outputDateFormat = DateFormatType.DATE_WITH_DOT,
            inputDateFormatType = DateFormatType.DATE_TIME_WITH_DOT)?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT) ==
            Date().toString(DateFormatType.DATE_WITH_DOT).toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)!!
}
