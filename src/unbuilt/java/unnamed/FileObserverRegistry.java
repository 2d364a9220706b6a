/*
 * Keeps one PathFileObserver per canonical file path in a shared map guarded by
 * PathFileObserver.LOCK, and attaches callbacks to it. Registering a callback creates the watcher
 * if needed and starts watching for the first callback. Removal detaches a callback and, once none
 * remain, stops the watcher and drops it from the map. observe(File) exposes watching as a Flow,
 * and removeAllObservers$datastore_core_release stops and clears every watcher.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class FileObserverRegistry {
    private FileObserverRegistry() {
    }

    public FileObserverRegistry(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static void getFileObservers$datastore_core_release$annotations() {
    }

    public static void removeObserver(String path, Mapper observer) {
        observe$lambda$4(path, observer);
    }

    private static final void observe$lambda$4(String path, Mapper observer) {
        observer.getClass();
        synchronized (PathFileObserver.LOCK) {
            FileObserverRegistry registry = PathFileObserver.Companion;
            // path must be the canonical path used at registration; otherwise the lookup misses
            // and nothing is removed.
            PathFileObserver fileObserver = (PathFileObserver) registry.getFileObservers$datastore_core_release().get(path);
            if (fileObserver != null) {
                fileObserver.callbacks.remove(observer);
                // Stop watching once the last callback for this path is gone
                if (fileObserver.callbacks.isEmpty()) {
                    registry.getFileObservers$datastore_core_release().remove(path);
                    // The map entry is removed before stopWatching, both under the lock, so a
                    // concurrent observe for the same path creates a fresh watcher instead of
                    // reusing a stopped one.
                    fileObserver.stopWatching();
                }
            }
        }
    }

    public final Map<String, PathFileObserver> getFileObservers$datastore_core_release() {
        return PathFileObserver.fileObservers;
    }

    final Cancellable observe(File file, Mapper observer) throws IOException {
        // Resolving the canonical path makes different File objects for the same file share one
        // watcher; this can throw IOException, which is done before taking the lock.
        String path = file.getCanonicalFile().getPath();
        synchronized (PathFileObserver.LOCK) {
            Map<String, PathFileObserver> fileObservers = PathFileObserver.Companion.getFileObservers$datastore_core_release();
            path.getClass();
            PathFileObserver fileObserver = fileObservers.get(path);
            if (fileObserver == null) {
                fileObserver = new PathFileObserver(path);
                fileObservers.put(path, fileObserver);
            }
            fileObserver.callbacks.add(observer);
            // The first callback for a path starts the watch
            if (fileObserver.callbacks.size() == 1) {
                fileObserver.startWatching();
            }
        }
        // The returned handle is built from the same canonical path and callback that removal
        // needs.
        return new TwoArgAction(1, path, observer);
    }

    public final Flow observe(File file) {
        // Throws NullPointerException for a null file.
        file.getClass();
        SuspendBlock block = new SuspendBlock(file, null, 9);
        OverflowStrategy onBufferOverflow = OverflowStrategy.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        return new BlockFlow(block, context, -2, onBufferOverflow);
    }

    public final void removeAllObservers$datastore_core_release() {
        synchronized (PathFileObserver.LOCK) {
            // Every watcher is stopped before the map is cleared, under the same lock, so no
            // cleared entry is left running.
            for (PathFileObserver fileObserver : PathFileObserver.Companion.getFileObservers$datastore_core_release().values()) {
                fileObserver.stopWatching();
            }
            PathFileObserver.Companion.getFileObservers$datastore_core_release().clear();
        }
    }
}
