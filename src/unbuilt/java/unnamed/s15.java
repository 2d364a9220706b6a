/*
 * Binder proxy that calls getInstallReferrer on a remote service: it writes the interface token
 * and a Bundle into a parcel, makes transaction 1, and reads back an optional Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class s15 implements InstallReferrerInterface, IInterface {
    public final IBinder binder;

    public s15(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle extras) {
        try {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int i = ygc.a;
            // The 1 marks that a non-null Bundle follows; a null extras fails at writeToParcel
            // with NullPointerException.
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the result
                // is read.
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            // A zero flag means the service sent no Bundle, so null is returned.
            Bundle bundle = reply.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return bundle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
