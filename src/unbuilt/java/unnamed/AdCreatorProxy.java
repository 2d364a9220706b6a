/*
 * Client-side binder proxy that asks a remote service to create banner or interstitial ad
 * managers. Both methods marshal the same four arguments in the same order into a parcel from the
 * base class. They send it with a distinct transaction code, 2 for banner and 3 for interstitial,
 * and turn the strong binder in the reply into an AdManager.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdCreatorProxy extends ProxyBase {
    public final AdManager createBannerAdManager(ObjectWrapper wrapper, String text, int number, ObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeObject(data, wrapper);
        data.writeString(text);
        data.writeInt(number);
        ParcelUtils.writeObject(data, otherWrapper);
        // The argument order written above must match what the remote side reads. The reply is
        // recycled only after its binder has been read.
        Parcel reply = this.transact(data, 2);
        AdManager adManager = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adManager;
    }

    public final AdManager createInterstitialAdManager(ObjectWrapper wrapper, String text, int number, ObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeObject(data, wrapper);
        data.writeString(text);
        data.writeInt(number);
        ParcelUtils.writeObject(data, otherWrapper);
        Parcel reply = this.transact(data, 3);
        AdManager adManager = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adManager;
    }

    public AdCreatorProxy(IBinder binder, String text, int number) {
        super(binder, text, number);
    }
}
