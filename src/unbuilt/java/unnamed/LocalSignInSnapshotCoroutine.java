/*
 * Runs one of four local sign-in snapshot operations for the request's id on the coordinator's
 * SignInSnapshotStore, chosen by label: delete the snapshot, create or load it, restore local
 * state from it, or delete it while only reporting failures. Every branch runs to completion
 * without suspending. invoke builds a fresh copy through create and runs it, returning the
 * snapshot for label 1 and Unit otherwise. The create and restore branches hold
 * SignInSnapshotStore.LOCK throughout, so those two never interleave. Failures, including checked
 * ones, leave invokeSuspend exactly as thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class LocalSignInSnapshotCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Selects which operation invokeSuspend runs.
     */
    public final int label;
    public final CvSaveCoordinator this$0;
    public final SignInRequest request;

    public LocalSignInSnapshotCoroutine(CvSaveCoordinator cvSaveCoordinator, SignInRequest signInRequest, Continuation2 continuation2, int i) {
        this.label = i;
        this.this$0 = cvSaveCoordinator;
        this.request = signInRequest;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Copies keep the coordinator and request and take the new continuation; any label other
        // than 0, 1 or 2 becomes 3.
        switch (this.label) {
            case 0:
                return new LocalSignInSnapshotCoroutine(this.this$0, this.request, continuation2, 0);
            case 1:
                return new LocalSignInSnapshotCoroutine(this.this$0, this.request, continuation2, 1);
            case 2:
                return new LocalSignInSnapshotCoroutine(this.this$0, this.request, continuation2, 2);
            default:
                return new LocalSignInSnapshotCoroutine(this.this$0, this.request, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                ((LocalSignInSnapshotCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
            case 1:
                // Only this branch hands back invokeSuspend's result, the created or loaded
                // SignInSnapshot.
                return ((LocalSignInSnapshotCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
            case 2:
                ((LocalSignInSnapshotCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                ((LocalSignInSnapshotCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.label) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ExceptionsKt.throwOnFailure(obj);
                    // Any failure here propagates to the caller, unlike the reporting delete in
                    // the last branch.
                    this$0.cache.deleteSnapshot(request.requestId);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ExceptionsKt.throwOnFailure(obj);
                    SignInSnapshotStore signInSnapshotStore = this$0.cache;
                    String requestId = request.requestId;
                    SignInSnapshot signInSnapshotLocked;
                    // Lookup and creation happen under one lock, so a second caller waits and then
                    // sees whatever the first one published.
                    synchronized (SignInSnapshotStore.LOCK) {
                        signInSnapshotLocked = signInSnapshotStore.getSignInSnapshotLocked(requestId);
                        // An existing snapshot is returned without rebuilding.
                        if (signInSnapshotLocked == null) {
                            File snapshotDir = signInSnapshotStore.getSnapshotDir(requestId);
                            // A directory the lookup rejects counts as incomplete and is never
                            // overwritten.
                            if (snapshotDir.exists()) {
                                throw new IOException("Stored local sign-in snapshot is incomplete");
                            }
                            if (!signInSnapshotStore.rootDir.isDirectory() && !signInSnapshotStore.rootDir.mkdirs()) {
                                throw new IOException("Cannot create local sign-in snapshot storage");
                            }
                            // The snapshot is built in a staging directory and published by renaming it
                            File stagingDir = new File(signInSnapshotStore.rootDir, snapshotDir.getName() + ".tmp-" + UUID.randomUUID());
                            // The UUID suffix gives every attempt its own staging name inside
                            // rootDir.
                            if (!stagingDir.mkdir()) {
                                throw new IOException("Cannot stage local sign-in snapshot");
                            }
                            try {
                                File file = null;
                                // Values are taken from valuesProvider at snapshot time and stored
                                // as JSON.
                                JSONObject values = SignInSnapshotStore.valuesToJson((Map) signInSnapshotStore.valuesProvider.invoke());
                                SharedPreferences preferences = signInSnapshotStore.preferences;
                                MMKV mmkv;
                                // An MMKV-backed store is exported into the staging directory, and
                                // any other SharedPreferences is captured through getAll. At most
                                // one of the two preference sections is therefore filled.
                                if (preferences instanceof MMKV) {
                                    mmkv = (MMKV) preferences;
                                } else {
                                    mmkv = null;
                                }
                                JSONObject mmkvPreferences;
                                if (mmkv != null) {
                                    mmkvPreferences = SignInSnapshotStore.exportMmkv(mmkv, stagingDir);
                                } else {
                                    mmkvPreferences = null;
                                }
                                SharedPreferences plainPreferences = signInSnapshotStore.preferences;
                                if (plainPreferences instanceof MMKV) {
                                    plainPreferences = null;
                                }
                                JSONObject localPreferences;
                                Map all;
                                // A null getAll map leaves localPreferences out, just as an MMKV
                                // store does.
                                if (plainPreferences != null && (all = plainPreferences.getAll()) != null) {
                                    localPreferences = SignInSnapshotStore.preferencesToJson(all);
                                } else {
                                    localPreferences = null;
                                }
                                File photoSource = (File) signInSnapshotStore.photoFileProvider.invoke();
                                // A missing photo is allowed and recorded as hasPhoto false; a
                                // path that exists but is not a file aborts the snapshot.
                                if (photoSource.exists()) {
                                    if (!photoSource.isFile()) {
                                        throw new IOException("Local CV photo is not a file");
                                    }
                                    file = new File(stagingDir, "photo");
                                    SignInSnapshotStore.writeAtomically(file, new FileCopyAction(photoSource, 0));
                                }
                                // Example: with a photo and plain preferences the JSON holds
                                // version 1, requestId, values, hasPhoto true, localPreferences,
                                // photoSize and photoSha256, but no mmkvPreferences.
                                JSONObject snapshotJson = new JSONObject().put("version", 1).put("requestId", requestId)
                                        .put("values", values).put("hasPhoto", file != null);
                                if (localPreferences != null) {
                                    snapshotJson.put("localPreferences", localPreferences);
                                }
                                if (mmkvPreferences != null) {
                                    snapshotJson.put("mmkvPreferences", mmkvPreferences);
                                }
                                if (file != null) {
                                    // Size and SHA-256 are taken from the staged copy, not the
                                    // source, so they describe the bytes actually kept.
                                    snapshotJson.put("photoSize", file.length()).put("photoSha256", SignInSnapshotStore.sha256Hex(file));
                                }
                                // snapshot.json is written after every other staged file, so its
                                // recorded photo details match them.
                                SignInSnapshotStore.writeAtomically(new File(stagingDir, "snapshot.json"), new FileWriteAction(snapshotJson, 22));
                                // Renaming publishes the whole staged directory in one step; if
                                // the rename fails, the staging copy is left for the finally block
                                // to remove.
                                if (!stagingDir.renameTo(snapshotDir)) {
                                    throw new IOException("Cannot publish local sign-in snapshot");
                                }
                                // Reading the snapshot back through the normal lookup checks what
                                // was published, and that result is what this branch returns.
                                signInSnapshotLocked = signInSnapshotStore.getSignInSnapshotLocked(requestId);
                                if (signInSnapshotLocked == null) {
                                    throw new IOException("Published local sign-in snapshot is incomplete");
                                }
                            } finally {
                                // After a successful rename the staging path no longer exists, so
                                // only a failed or aborted attempt is deleted here.
                                if (stagingDir.exists()) {
                                    signInSnapshotStore.deleteRecursively(stagingDir);
                                }
                            }
                        }
                    }
                    return signInSnapshotLocked;
                }
                case 2: {
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ExceptionsKt.throwOnFailure(obj);
                    SignInSnapshotStore signInSnapshotStore2 = this$0.cache;
                    String requestId2 = request.requestId;
                    synchronized (SignInSnapshotStore.LOCK) {
                        SharedPreferences preferences2 = signInSnapshotStore2.preferences;
                        // Restoring requires a snapshot the lookup accepts; otherwise nothing is
                        // changed.
                        SignInSnapshot signInSnapshotLocked2 = signInSnapshotStore2.getSignInSnapshotLocked(requestId2);
                        if (signInSnapshotLocked2 == null) {
                            throw new IOException("The saved local CV is unavailable");
                        }
                        File snapshotDir2 = signInSnapshotStore2.getSnapshotDir(requestId2);
                        JSONObject jSONObject;
                        try {
                            // Any read or JSON parse failure is rethrown as an IOException that
                            // keeps the cause.
                            jSONObject = new JSONObject(FileUtils.readText(new File(snapshotDir2, "snapshot.json"), Charsets.UTF_8));
                        } catch (Exception e2) {
                            throw new IOException("The original local preferences are unavailable", e2);
                        }
                        File currentPhotoFile = (File) signInSnapshotStore2.photoFileProvider.invoke();
                        // Canonical paths resolve links and relative parts before the containment
                        // check.
                        String canonicalPath = currentPhotoFile.getCanonicalPath();
                        // The separator suffix stops sibling names from matching: with root
                        // /a/snap, /a/snap/photo is refused but /a/snapshots/photo is not. A photo
                        // path equal to the root itself is caught by the second test.
                        if (StringMatchers.startsWith(canonicalPath, signInSnapshotStore2.rootDir.getCanonicalPath() + File.separator, false)
                                || Checks3.isSameFile(currentPhotoFile.getCanonicalFile(), signInSnapshotStore2.rootDir.getCanonicalFile())) {
                            throw new IOException("Cannot restore over the private sign-in snapshot");
                        }
                        // Preferences are restored before the photo, so a photo failure below
                        // leaves them already restored.
                        SignInSnapshotStore.restoreLocalPreferences(preferences2, jSONObject, snapshotDir2);
                        File savedPhoto = signInSnapshotLocked2.photoFile;
                        // A snapshot taken without a photo restores that state by deleting the
                        // current photo; a non-file at that path, or a failed delete, throws.
                        if (savedPhoto == null) {
                            if (currentPhotoFile.exists() && (!currentPhotoFile.isFile() || !currentPhotoFile.delete())) {
                                throw new IOException("Could not restore the original empty CV photo");
                            }
                        } else {
                            File parentFile = currentPhotoFile.getParentFile();
                            if (parentFile == null) {
                                throw new IOException("Local CV photo directory is unavailable");
                            }
                            // The parent is created if missing so the atomic write has a directory
                            // to land in.
                            if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                                throw new IOException("Cannot restore the local CV photo directory");
                            }
                            SignInSnapshotStore.writeAtomically(currentPhotoFile, new FileCopyAction(savedPhoto, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ExceptionsKt.throwOnFailure(obj);
                    try {
                        // Lets the compiler accept the IOException handler below
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException here is reported with fixed tags and swallowed, so a
                        // failed cleanup does not fail this branch.
                        this$0.cache.deleteSnapshot(request.requestId);
                    } catch (IOException e3) {
                        ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                        ErrorReporter2.recordUnexpected("LocalSignInCoordinator.restoreLocal", "backup_cleanup_failed", e3, null, 24);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable unchanged; the throw keyword only tells the compiler
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
