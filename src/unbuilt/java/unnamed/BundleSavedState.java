/*
 * Saved view state that carries one Bundle along with the ViewStateBase state. The parcel
 * constructor and writeToParcel both handle the base fields first and the bundle second, so the
 * two must keep that order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends ViewStateBase {
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new SavedStateCreator(6);
    /**
     * Stays null after the superState constructor until a caller assigns it.
     */
    public Bundle state;

    public BundleSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.state);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }
}
