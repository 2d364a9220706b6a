// Stand-in for RevenueCat's PresentedOfferingContext: the offering a purchase was made from.
package com.revenuecat.purchases

import android.os.Parcel
import android.os.Parcelable

data class PresentedOfferingContext(val offeringIdentifier: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offeringIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresentedOfferingContext> {
            override fun createFromParcel(source: Parcel): PresentedOfferingContext = PresentedOfferingContext(source.readString())

            override fun newArray(size: Int): Array<PresentedOfferingContext?> = arrayOfNulls(size)
        }
    }
}
