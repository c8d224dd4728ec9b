package com.caltatia.ui.generic

import android.text.TextUtils
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.utils.addDay
import com.caltatia.utils.show
import com.caltatia.utils.toDate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
* Bu sınıf, herhangi bir editText için Material Design tarih seçim dialogu (ve isteğe bağlı olarak saat seçimi) sağlar.
*
* Parametreler:
*    - `editText`: Seçilen veya seçilecek tarihin gösterileceği EditText bileşenidir.
*    - `isMaxDateToday`: Seçilebilecek maksimum tarihi belirler. Eğer true ise, kullanıcı bugünden sonraki bir tarihi seçemez.
*    - `isMinDateToday`: Seçilebilecek minimum tarihi belirler. Eğer true ise, kullanıcı bugünden önceki bir tarihi seçemez.
*    - `isTimeRequired`: Eğer true ise, tarih seçiminden sonra saat seçim dialogu açılır.
*    - `onDateSetListener`: Verilmişse seçilen gün, ay ve yıl buraya iletilir; verilmemişse tarih EditText'e yazılır.
*    - `onTimeSetListener`: Verilmişse seçilen saat ve dakika buraya iletilir; verilmemişse saat EditText'teki metne eklenir.
*
* EditText'te daha önceden bir tarih varsa, takvim o tarih seçili olarak açılır.
*
* */

class GenericMaterialDatePickerDialog(
    private var editText: EditText,
    private var isMaxDateToday: Boolean = true, // maksimum tarih bugün mü yoksa sınırsız mı
    private var isMinDateToday: Boolean = false, // minimum tarih bugün mü yoksa sınırsız mı
    private var isTimeRequired: Boolean = false,
    private val onDateSetListener: DatePickerListener? = null,
    private var onTimeSetListener: GenericTimePickerDialog.TimePickerListener? = null
) : DialogFragment() {

    // Bu değişken, tarih seçici açıldığında varsayılan olarak mevcut tarih seçimini yaparken kullanılır.
    private val isDateAlreadySelected = !TextUtils.isEmpty(editText.text?.toString())

    fun showDatePicker(activity: FragmentActivity) {
        // Takvim sınırlarını oluşturuyoruz anlaşılması ve ihtiyaçlara yönelik sınırlandırmaları yapıyoruz.
        val builder = CalendarConstraints.Builder()
            .setValidator( // tarihlerin filtrelenmesi sağlanıyor
                when {
                    isMaxDateToday -> DateValidatorPointBackward.now() // maksimum tarihi belirlememiz gerkiyor mu ?
                    isMinDateToday -> DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()) // minimum tarihi belirlememiz gerkiyor mu ?
                    else -> DateValidatorPointForward.from(Long.MIN_VALUE)
                }
            )

        if (isMaxDateToday) {
            builder.setEnd(Calendar.getInstance().timeInMillis) // maksimum tarih sınırlı mı ? Bunu belirledik.
        }

        if (isMinDateToday) {
            builder.setStart(Calendar.getInstance().timeInMillis) // minimum tarih sınırlı mı ? Bunu belirledik.
        }

        // MaterialDatePicker oluşturuyoruz
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(activity.getString(R.string.date))
            .setCalendarConstraints(builder.build()) // takvimi belirdlenen ayarlara göre ayarlıyoruz.

        // Eğer kullanıcı bir tarih seçmişse, o tarihi varsayılan olarak atıyoruz.
        val dateText = editText.text.toString()
        val formatType = if (isDateAlreadySelected && onDateSetListener != null) { // callback fonksiyon varsa ve seçim yapılmışsa...
            DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
        } else if (isDateAlreadySelected) { // daha önceden seçim yapılmış bütüyse...
            DateFormatType.DATE_WITH_DOT
        } else null
        formatType?.let {
            val selectedDate = dateText.toDate(dateFormatType = it)
            selectedDate?.let { date ->
                datePickerBuilder.setSelection(date.addDay(1).time)
            }
        }

        // MaterialDatePicker'ı göster
        val datePicker = datePickerBuilder.build() // pickerı oluşturduk
        datePicker.addOnPositiveButtonClickListener { selection ->
            // seçimi scriptlerimiz için uygun hale getiriyoruz. anlasılır duruma gelmesi sağlanıyor.
            val selectedDate = Calendar.getInstance().apply {
                timeInMillis = selection
            }

            // Tarihi belirlenen formata göre formatla
            val selectedDateFormatted =
                SimpleDateFormat(
                    DateFormatType.DATE_WITH_DOT.format,
                    Locale.getDefault() // app lang. göre
                ).format(
                    selectedDate.time
                )

            // Gün, ay, yılı al
            val day = selectedDate.get(Calendar.DAY_OF_MONTH)
            val month = selectedDate.get(Calendar.MONTH) + 1
            val year = selectedDate.get(Calendar.YEAR)

            // ilgili callbackdeki fonksiyona yollar
            onDateSetListener?.onDateSelected(day, month, year)

            // Callback yoksa editText'e tarih formatını doğrudan ata
            if (onDateSetListener == null) {
                editText.setText(selectedDateFormatted)
            }

            // Eğer kullanıcı tarih seçtiyse ve ardından saat seçim gerekiyorsa
            if (isTimeRequired) {
                showTimePicker(activity)
            }
        }

        datePicker.show(activity)

    }

    // tarih seçimi için callback arayüzü
    interface DatePickerListener {
        fun onDateSelected(day: Int, month: Int, year: Int)
    }


    fun showTimePicker(activity: FragmentActivity) {
        val timePicker = MaterialTimePicker.Builder()
            .setTitleText("Saat Seç")
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()

        timePicker.show(activity)

        timePicker.addOnPositiveButtonClickListener {
            val hour = timePicker.hour
            val minute = timePicker.minute
            val time = String.format("%02d:%02d", hour, minute)

            onTimeSetListener?.onTimeSelected(hour, minute)
            if (onTimeSetListener == null) {
                editText.setText("${editText.text} $time")
            }
        }
    }

}
