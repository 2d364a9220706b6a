/*
 * Declares an availability check plus clear, create and get requests. Each request takes a
 * CancellationSignal, an Executor and a callback object and returns void, so any result must
 * arrive through the callback.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface of2 {
    boolean isAvailableOnDevice();

    void onClearCredential(kk1 clearRequest, CancellationSignal cancellationSignal, Executor executor, if2 credentialCallback);

    void onCreateCredential(Context context, vd2 createRequest, CancellationSignal cancellationSignal, Executor executor, if2 credentialCallback);

    void onGetCredential(Context context, nm4 getRequest, CancellationSignal cancellationSignal, Executor executor, if2 credentialCallback);
}
