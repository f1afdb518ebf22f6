/*
 * Holds a pinned link's id, title, integer icon and URL, and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR must agree on field order. equals and
 * hashCode compare the same four fields, so equal objects always hash alike.
 */
package io.valnolix.pb.data.model

import android.os.Parcel
import android.os.Parcelable

class PinnedLinkModel(
    val id: Int,
    val title: String,
    val icon: Int,
    val url: String,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Fields are written as id, title, url, icon; CREATOR reads them back in the same order
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(icon)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinnedLinkModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        var result = id
        // Overflow wraps silently, which does no harm for a hash. For example, an id of 2 starts
        // result at 2, and this line makes it 62 plus the title's hash.
        result = result * 31 + title.hashCode()
        result = result * 31 + url.hashCode()
        return result * 31 + icon
    }

    override fun toString(): String =
        "PinnedLinkModel(id=$id, title=$title, url=$url, icon=$icon)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinnedLinkModel> = object : Parcelable.Creator<PinnedLinkModel> {
            override fun createFromParcel(parcel: Parcel): PinnedLinkModel {
                val id = parcel.readInt()
                // The !! assumes a non-null string, which holds for parcels from writeToParcel
                // because title and url are non-null types. A null read here throws.
                val title = parcel.readString()!!
                val url = parcel.readString()!!
                val icon = parcel.readInt()
                // The constructor takes icon before url, unlike the parcel order, so the arguments
                // are reordered here.
                return PinnedLinkModel(id, title, icon, url)
            }

            override fun newArray(size: Int): Array<PinnedLinkModel?> = arrayOfNulls(size)
        }
    }
}
