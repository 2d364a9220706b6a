/*
 * Supplier whose result is chosen by kind: the config dispatcher, the credential provider, the
 * shared fetch request, or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.work.Worker;

import mivirio.cvbuilder.AppServices;

public final class AppSupplier implements Function0 {
    public final int kind;

    public AppSupplier(int kind) {
        this.kind = kind;
    }

    public AppSupplier(Worker worker) {
        // The worker is not stored; kind 4 sends every invoke call to the default branch, which
        // throws IllegalStateException.
        this.kind = 4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppServices services = AppServices.INSTANCE;
                return AppServices.getConfigDispatcher();
            case 1:
                services = AppServices.INSTANCE;
                return AppServices.getCredentialProvider();
            case 2:
                return AppServices.fetchRequest;
            case 3:
                return Unit.INSTANCE;
            default:
                // Reached by kind 4 and by any other value outside 0 to 3.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }
}
