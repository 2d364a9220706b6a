/*
 * Binder stub for the ISignInCallbacks interface that decodes incoming transactions by code. Code
 * 101 reads an account and a status, calls ifc.j() and returns false. Codes 102 and 103 read a
 * Status and, when callbackType matches (0 for 102, 1 for 103), pass it to the BasePendingResult
 * through e and write a no-exception reply. A mismatched type throws
 * UnsupportedOperationException, and any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbacksStub extends sqc implements IInterface {
    public final int callbackType;
    public final ServiceCallResult helper;

    public SignInCallbacksStub(ServiceCallResult result, int type) {
        // The descriptor string passed to the superclass names the interface this stub answers
        // for.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 2);
        this.callbackType = type;
        this.helper = result;
    }

    @Override
    public final boolean H(int code, Parcel parcel, Parcel reply) {
        ServiceCallResult serviceCallResult = this.helper;
        int type = this.callbackType;
        switch (code) {
            case 101: {
                // The parcel is read in the order the values were written: the account first, then
                // the status.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) exc.a(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) exc.a(parcel, Status.CREATOR);
                exc.b(parcel);
                ifc.j();
                return false;
            }
            case 102: {
                Status status = (Status) exc.a(parcel, Status.CREATOR);
                exc.b(parcel);
                switch (type) {
                    case 0:
                        ((BasePendingResult) serviceCallResult).e(status);
                        reply.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            case 103: {
                Status status = (Status) exc.a(parcel, Status.CREATOR);
                exc.b(parcel);
                switch (type) {
                    case 1:
                        ((BasePendingResult) serviceCallResult).e(status);
                        reply.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            default:
                return false;
        }
    }
}
