/*
 * Holds a season key and name that can be passed through an Android Parcel; writeToParcel writes
 * key then name, and CREATOR reads them back in that same order.
 */
package com.velviza.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Extra properties in Firebase database data are ignored when mapping into this class.
 */
@IgnoreExtraProperties
data class SeasonModel(
    var key: String? = "",
    var name: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonModel> {
        override fun createFromParcel(parcel: Parcel): SeasonModel {
            // The two reads must follow writeToParcel's order, or name would land in key.
            return SeasonModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SeasonModel?> {
            return arrayOfNulls(size)
        }
    }
}
