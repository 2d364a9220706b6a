/*
 * Runnable that writes one looked-up value into a shared AtomicReference. For taskType 0 to 4,
 * run() reads a flag from the service settings on the current thread while holding the reference's
 * monitor, sets the result and calls notify() in a finally block. Any other taskType hands the
 * reference to a RemoteCallTask that is posted to the remote service. The constructor only stores
 * the fields, so the reference and host must be ready before run() is called.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Looks up one value chosen by taskType, stores it in resultRef and wakes any waiter
public final class FetchTask implements Runnable {

    /**
     * Result slot and also the monitor that the synchronous branches lock and notify on.
     */
    public final AtomicReference resultRef;
    public final ServiceHandle host;
    /**
     * Selects the branch in run(): 0 to 4 look up a flag locally, and any other value, 5 included,
     * takes the remote path.
     */
    public final int taskType;

    /**
     * Every taskType stores the same two fields. Only type 5 skips the non-null check on host;
     * type 0 and unknown values fall to default and are checked.
     */
    public FetchTask(ServiceHandle host, AtomicReference resultRef, int taskType) {
        this.taskType = taskType;
        switch (taskType) {
            case 1: {
                this.resultRef = resultRef;
                this.host = Objects.requireNonNull(host);
                break;
            }
            case 2: {
                this.resultRef = resultRef;
                this.host = Objects.requireNonNull(host);
                break;
            }
            case 3: {
                this.resultRef = resultRef;
                this.host = Objects.requireNonNull(host);
                break;
            }
            case 4: {
                this.resultRef = resultRef;
                this.host = Objects.requireNonNull(host);
                break;
            }
            case 5: {
                this.host = host;
                this.resultRef = resultRef;
                break;
            }
            default: {
                this.resultRef = resultRef;
                this.host = Objects.requireNonNull(host);
                break;
            }
        }
    }

    /**
     * Used for taskType 4; it follows the same lock, set and notify pattern as the inline
     * branches, but with resolveFlag.
     */
    private final void fetchAndStore() {
        AtomicReference resultRefLocal = this.resultRef;
        // The monitor must be held for notify(); calling notify() without it throws
        // IllegalMonitorStateException.
        synchronized (resultRefLocal) {
            try {
                CoreService service = (CoreService) this.host.service;
                this.resultRef.set(
                    service.settings.resolveFlag(
                        service.identity().getId(),
                        Flags.resolveFlagDef
                    )
                );
            } finally {
                // Sits in finally so a waiter wakes even when the lookup throws; in that case the
                // reference keeps its previous value.
                this.resultRef.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        CoreService service = (CoreService) this.host.service;
                        this.resultRef.set(
                            service.settings.lookupFlag(
                                service.identity().getId(),
                                Flags.lookupFlagDef
                            )
                        );
                    } finally {
                        this.resultRef.notify();
                    }
                }
                break;
            }
            case 1: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        CoreService service = (CoreService) this.host.service;
                        ServiceSettings settings = service.settings;
                        String appId = service.identity().getId();
                        FlagDefinition flag = Flags.stringFlagDef;
                        // Throws a NullPointerException for a null settings before the override
                        // map is used.
                        settings.getClass();
                        // A null or empty app id skips the override lookup and resolves the flag
                        // with null. Otherwise the override stored for the id and the flag key,
                        // which may itself be null, is resolved.
                        if (TextUtils.isEmpty(appId)) {
                            this.resultRef.set(
                                (String) flag.resolve(null)
                            );
                        } else {
                            String targetedOverride = settings.overrides.lookup(
                                appId,
                                flag.key
                            );
                            this.resultRef.set(
                                (String) flag.resolve(targetedOverride)
                            );
                        }
                    } finally {
                        this.resultRef.notify();
                    }
                }
                break;
            }
            case 2: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        CoreService service = (CoreService) this.host.service;
                        this.resultRef.set(
                            service.settings.readFlag(
                                service.identity().getId(),
                                Flags.readFlagDef
                            )
                        );
                    } finally {
                        this.resultRef.notify();
                    }
                }
                break;
            }
            case 3: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        CoreService service = (CoreService) this.host.service;
                        this.resultRef.set(
                            service.settings.queryFlag(
                                service.identity().getId(),
                                Flags.queryFlagDef
                            )
                        );
                    } finally {
                        this.resultRef.notify();
                    }
                }
                break;
            }
            case 4: {
                // Type 4 goes through the helper above rather than an inline block.
                this.fetchAndStore();
                break;
            }
            // Asynchronous path: nothing is set or notified here. The posted RemoteCallTask is
            // handed the result reference together with the request and the SGTM client config.
            default: {
                RemoteService remote = ((CoreService) this.host.service).remote();
                ClientConfig config = ClientConfig.forClient(ClientType.SGTM_CLIENT);
                AtomicReference atomicReference = this.resultRef;
                // The remote service is prepared and checked ready before the request is built
                // from it and posted.
                remote.prepare();
                remote.ensureReady();
                RequestInfo request = remote.buildRequest(false);
                remote.post(new RemoteCallTask(remote, atomicReference, request, config, 11, false));
            }
        }
    }
}
