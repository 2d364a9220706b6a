/*
 * Binder stub whose incoming transactions each carry one Bundle. The transaction code picks one of
 * four abstract callbacks that subclasses implement. dispatchTransaction reads the Bundle with
 * ParcelHelper, checks the end of the parcel, then hands the Bundle to that callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BaseBinder {
    public BundleCallbackStub(String str) {
        super(str);
    }

    public abstract void onComplete(Bundle bundle);

    public abstract void onError(Bundle bundle);

    public abstract void onProgress(Bundle bundle);

    public abstract void onStateChanged(Bundle bundle);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return false;
                    }
                    Parcelable.Creator creator = Bundle.CREATOR;
                    Bundle bundle = (Bundle) ParcelHelper.readValue(data);
                    // Runs before the callback, so anything it raises stops dispatch before
                    // subclass code sees the bundle.
                    ParcelHelper.verifyEnd(data);
                    onComplete(bundle);
                } else {
                    Parcelable.Creator creator = Bundle.CREATOR;
                    Bundle bundle = (Bundle) ParcelHelper.readValue(data);
                    ParcelHelper.verifyEnd(data);
                    onProgress(bundle);
                }
            } else {
                Parcelable.Creator creator = Bundle.CREATOR;
                Bundle bundle = (Bundle) ParcelHelper.readValue(data);
                ParcelHelper.verifyEnd(data);
                onError(bundle);
            }
        } else {
            Parcelable.Creator creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readValue(data);
            ParcelHelper.verifyEnd(data);
            onStateChanged(bundle);
        }
        return true;
    }
}
