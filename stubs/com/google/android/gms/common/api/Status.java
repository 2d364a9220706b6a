// Stand-in for Google Play services' Status: the outcome code of a Play services call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** Shipped name: success. */
    public static final Status h = new Status(0, null, null, null);
    /** Shipped name: an internal error. */
    public static final Status j = new Status(8, null, null, null);

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    /** Shipped name: the status code. */
    public final int d;
    /** Shipped name: the status message. */
    public final String e;
    /** Shipped name: the intent that resolves the failure, if any. */
    public final PendingIntent f;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.d = statusCode;
        this.e = statusMessage;
        this.f = resolution;
    }

    public boolean isSuccess() {
        return d <= 0;
    }

    /** Shipped name of isSuccess. */
    public boolean d() {
        return isSuccess();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeString(e);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + d + ", statusMessage=" + e + "}";
    }
}
