// Stand-in for RevenueCat's purchase models: PurchaseState, PurchaseType, ReplacementMode and GoogleReplacementMode.
package com.revenuecat.purchases.models

import android.os.Parcel
import android.os.Parcelable

enum class PurchaseState { PURCHASED, PENDING }

enum class PurchaseType { GOOGLE_PURCHASE }

/** How a purchase replaces the one it upgrades or downgrades. */
interface ReplacementMode : Parcelable

enum class GoogleReplacementMode : ReplacementMode {
    DEFAULT_UPGRADE,
    DEFAULT_DOWNGRADE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleReplacementMode> {
            override fun createFromParcel(source: Parcel): GoogleReplacementMode = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<GoogleReplacementMode?> = arrayOfNulls(size)
        }
    }
}
