/*
 * Holds one news list entry and makes it Parcelable. writeToParcel writes the id, title, image and
 * short description, then a 0/1 flag, and the date only when the flag is 1. Creator reads the
 * fields back in that same order, so both sides must change together. The companion's CREATOR
 * field is the one Android's Parcelable lookup uses.
 */
package com.velviza.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class NewsModel(
    var id: String? = null,
    var news_title: String? = null,
    var image: String? = null,
    var news_short_des: String? = null,
    var date: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Yields 0 when no date is set.
     */
    fun timestamp(): Long {
        return date ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(news_title)
        dest.writeString(image)
        dest.writeString(news_short_des)
        // A leading flag marks whether a date follows
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date!!)
        }

    }

    class Creator : Parcelable.Creator<NewsModel> {
        override fun createFromParcel(parcel: Parcel): NewsModel {
            // Reads in write order. A 0 flag gives a null date, and no long is read.
            return NewsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NewsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = Creator()
    }
}
