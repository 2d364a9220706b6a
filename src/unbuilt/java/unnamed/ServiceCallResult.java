/*
 * Pending result for one call to the sign-in service, chosen by operation. The constructor checks
 * the client and the sign-in API before anything else. doExecute writes a callback binder and the
 * client's sign-in options into a parcel and sends it. setFailedResult completes the call with a
 * non-success status, which also serves as the result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ServiceCallResult extends BasePendingResult {
    public final int operation;

    public ServiceCallResult(ClientConnection client, int operation) {
        // The null check runs inside the super argument, since no statement may come before
        // super(); a null client fails with the given message.
        super(checkClient(client));
        this.operation = operation;
        SignInApi api = SignInApis.GOOGLE_SIGN_IN;
        Intrinsics.checkNotNull(api, "Api must not be null");
    }

    private static ClientConnection checkClient(ClientConnection client) {
        Intrinsics.checkNotNull(client, "GoogleApiClient must not be null");
        return client;
    }

    /**
     * The status itself is the failed result for both operations.
     */
    @Override
    public final ApiResult createFailedResult(Status status) {
        int operation = this.operation;
        return status;
    }

    // Sends the sign-in options to the service; operation 0 uses transaction code 102, any other 103.
    public final void doExecute(ApiClient client) throws DeadObjectException {
        switch (operation) {
            case 0:
                {
                    SignInClient signInClient = (SignInClient) client;
                    BinderStub service = (SignInService) signInClient.getService();
                    // The callbacks are tagged 0 here and 1 in the other branch, matching the
                    // operation.
                    SignInCallbacks callbacks = new SignInCallbacks(this, 0);
                    GoogleSignInOptions options = signInClient.signInOptions;
                    Parcel parcel = service.obtainParcel();
                    // Parcel data is read back in write order, so the binder must go before the
                    // options.
                    parcel.writeStrongBinder(callbacks);
                    ParcelCodec.writeParcelable(parcel, options);
                    service.transact(parcel, 102);
                    return;
                }
            default:
                {
                    SignInClient signInClient = (SignInClient) client;
                    BinderStub service = (SignInService) signInClient.getService();
                    SignInCallbacks callbacks = new SignInCallbacks(this, 1);
                    GoogleSignInOptions options = signInClient.signInOptions;
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callbacks);
                    ParcelCodec.writeParcelable(parcel, options);
                    service.transact(parcel, 103);
                    return;
                }
        }
    }

    public final void setFailedResult(Status status) {
        // A success status is rejected before any result is set.
        Checks.checkState("Failed result must not be success", !status.isSuccess());
        setResult(createFailedResult(status));
    }
}
