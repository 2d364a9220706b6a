/*
 * Gives access to the shared active-file set and its lock object held by DataStoreFiles; the
 * marker constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Set;

public final class ActiveFileRegistry {
    private ActiveFileRegistry() {}

    public ActiveFileRegistry(DefaultConstructorMarker marker) {
        this();
    }

    public final Set<String> getActiveFiles$datastore_core_release() {
        return DataStoreFiles.ACTIVE_FILES;
    }

    public final Object getActiveFilesLock$datastore_core_release() {
        return DataStoreFiles.ACTIVE_FILES_LOCK;
    }
}
