/*
 * Holds one package's details as parsed from JSON, using the Gson key names, and passes them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in exactly the same order and format. Strings are written directly. Nullable doubles
 * are written as a 0/1 presence flag, then the value. Lists are written as a count, then each
 * element's own parcel data. CREATOR rebuilds an instance by calling the Parcel constructor.
 */
package com.caltatia.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LifeClubPackageDetail(
    @SerializedName("ID") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("teaser") val teaser: String?,
    @SerializedName("imageList") val imageList: ArrayList<ImageList>,
    @SerializedName("price") val price: Double?,
    @SerializedName("discountPrice") val discountPrice: Double?,

    @SerializedName("discountPercent") val discountPercent: Double?,
    @SerializedName("discountDetail") val discountDetail: String?,
    @SerializedName("salesPrice") val salesPrice: Double?,
    @SerializedName("monthlySalesPriceDetail") val monthlySalesPriceDetail: String?,
    @SerializedName("point") val point: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("packageCategoryItemList") val packageCategoryItemList: String?,
    @SerializedName("contentList") val contentList: ArrayList<PackageContent>,
    @SerializedName("detailContentList") val detailContentList: ArrayList<PackageContent>,
    @SerializedName("title") val title: String?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Reordering, adding or removing a field
     * on only one side misaligns every read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<ImageList>().apply {
            // The count comes first, so a stored count of 2 makes the loop read two ImageList
            // records back to back.
            val listSize = parcel.readInt()
            repeat(listSize) {
                // Each element is rebuilt by ImageList's own creator, so its format must match
                // ImageList.writeToParcel.
                add(parcelableCreator<ImageList>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<PackageContent>().apply {
            // contentList, then detailContentList below, use the same count-prefixed form as
            // imageList.
            val listSize = parcel.readInt()
            repeat(listSize) {
                add(parcelableCreator<PackageContent>().createFromParcel(parcel))
            }
        },
        arrayListOf<PackageContent>().apply {
            val listSize = parcel.readInt()
            repeat(listSize) {
                add(parcelableCreator<PackageContent>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
    )

    /**
     * Writes the layout that the Parcel constructor reads back. The flags argument is passed on
     * unchanged to each list element.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(teaser)
        // An empty list writes only the count 0, and the reader then adds nothing.
        parcel.writeInt(imageList.size)
        imageList.forEach { it.writeToParcel(parcel, flags) }
        // Parcel has no null double, so a flag comes first. A price of 9.5 writes 1 then 9.5, and
        // a null price writes only 0.
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (discountPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discountPrice)
        }
        if (discountPercent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discountPercent)
        }
        parcel.writeString(discountDetail)
        if (salesPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(salesPrice)
        }
        parcel.writeString(monthlySalesPriceDetail)
        parcel.writeString(point)
        parcel.writeString(discount)
        parcel.writeString(packageCategoryItemList)
        parcel.writeInt(contentList.size)
        contentList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(detailContentList.size)
        detailContentList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to unparcel instances of this class.
     */
    companion object CREATOR : Parcelable.Creator<LifeClubPackageDetail> {
        override fun createFromParcel(parcel: Parcel): LifeClubPackageDetail {
            return LifeClubPackageDetail(parcel)
        }

        /**
         * Returns an array of nulls of the given size, for the platform to fill when reading
         * arrays.
         */
        override fun newArray(size: Int): Array<LifeClubPackageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
