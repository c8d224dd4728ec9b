/*
 * Holds one vaccination record that Gson fills from JSON keys given by the SerializedName
 * annotations, with the numeric durum code mapped to a VaccinationStatus. The record is also
 * Parcelable: writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in the same order, so both must change together.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

import com.caltatia.data.enums.VaccinationStatus
import com.google.gson.annotations.SerializedName

data class Vaccine(
        var type: Int?,
        val sysTakipNo: String?,

        @SerializedName("AsiAdi") val asiAdi: String?,
        @SerializedName("AsininDozu") val asininDozu: Int?,
        @SerializedName("KurumAdi") val kurumAdi: String?,
        @SerializedName("YapilmaTarihi") val yapilmaTarihi: String?,
        @SerializedName("PlanlananIlkYapTarih") val planlananIlkYapTarih: String?,
        @SerializedName("PlanlananSonYapTarih") val planlananSonYapTarih: String?,
        @SerializedName("HekimAdSoyad") val hekimAdSoyad: String?,
        @SerializedName("ToplamErtelemeSuresi") val toplamErtelemeSuresi: String?,
        @SerializedName("AsiKodu") val asiKodu: String?,
        @SerializedName("GonderimZamani") val gonderimZamani: String?,
        @SerializedName("Durum") val durum: Int?

) : Parcelable {

    /**
     * Worked out again on each access from durum, for example durum 2 gives NOT_COMPLETED, while
     * null or any unlisted code such as 4 gives OTHER.
     */
    val status: VaccinationStatus
        get() = when (durum) {
            1 -> {
                VaccinationStatus.COMPLETED
            }
            2 -> {
                VaccinationStatus.NOT_COMPLETED
            }
            3 -> {
                VaccinationStatus.WAITING
            }
            else -> {
                VaccinationStatus.OTHER
            }
        }

    /**
     * Each nullable Int reads a presence flag first and reads the value only when the flag is
     * nonzero; reading out of step would shift every later field.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable ints are written as a presence flag (0/1) followed by the value
            val type = this@Vaccine.type
            // type is copied to a local because a var property cannot be smart-cast to non-null.
            if (type == null) writeInt(0) else {writeInt(1); writeInt(type)}
            writeString(sysTakipNo)
            writeString(asiAdi)
            if (asininDozu == null) writeInt(0) else {writeInt(1); writeInt(asininDozu)}
            writeString(kurumAdi)
            writeString(yapilmaTarihi)
            writeString(planlananIlkYapTarih)
            writeString(planlananSonYapTarih)
            writeString(hekimAdSoyad)
            writeString(toplamErtelemeSuresi)
            writeString(asiKodu)
            writeString(gonderimZamani)
            // durum is written last, matching the last read in the Parcel constructor.
            if (durum == null) writeInt(0) else {writeInt(1); writeInt(durum)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable lookup expects a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Vaccine> {
        override fun createFromParcel(parcel: Parcel): Vaccine {
            return Vaccine(parcel)
        }

        /**
         * The array comes back filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<Vaccine?> {
            return arrayOfNulls(size)
        }
    }
}
