// Moved out of the build (s3b): SuspendedTaskRunner as the first commit holds it, under this file's name, kinds 0-15 and 17 included;
// nothing in src/main/java or stubs/ constructs those kinds. Kind 16 (SegResumeImportViewModel's write step)
// stays, mended, in src/main/java/unnamed/SuspendedTaskRunner.java.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.revenuecat.purchases.LogLevel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

/**
 * Bundles eighteen coroutine bodies chosen by kind. Kinds 0 to 16 have their own cases, and in
 * create, invoke and invokeSuspend every other value falls into the default branch, which runs the
 * banner body as kind 17. Each body checks its incoming result, does its work without suspending
 * and returns at once.
 */
public final class SuspendedTaskRunnerUncalledParts extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Compared against 0 to 16; any other value, including a negative one, selects the banner
     * body.
     */
    public final int kind;
    public final Object arg;
    /**
     * Not final because kinds 4, 7 and 15 are built without a receiver; create assigns it from
     * create's own receiver parameter, the scope or host they run in.
     */
    public Object receiver;

    /**
     * Always builds kind 7, and receiver stays null until create fills it in.
     */
    public SuspendedTaskRunnerUncalledParts(Continuation continuation, Mapper mapper) {
        super(2, continuation);
        this.kind = 7;
        // Kind 7's arg is the Mapper that invokeSuspend applies to the host's database.
        this.arg = mapper;
    }

    /**
     * Leaves receiver null; create uses this form for kinds 4 and 15 and assigns receiver right
     * after.
     */
    public SuspendedTaskRunnerUncalledParts(Object arg, Continuation continuation, int tag) {
        super(2, continuation);
        this.kind = tag;
        this.arg = arg;
    }

    public SuspendedTaskRunnerUncalledParts(Object receiver, Object arg, Continuation continuation, int tag) {
        super(2, continuation);
        this.kind = tag;
        this.receiver = receiver;
        this.arg = arg;
    }

    /**
     * Builds the per-run copy. Kinds 4, 7 and 15 take create's receiver parameter as their
     * receiver, and every other kind keeps this.receiver. The casts fix each kind's types, so a
     * mismatched receiver or arg throws ClassCastException here. A kind outside 0 to 16 is turned
     * into a kind 17 runner rather than rejected.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                Context context = (Context) this.receiver;
                return new SuspendedTaskRunnerUncalledParts(context, (RouteEntry) arg, continuation, 0);
            case 1:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner = new SuspendedTaskRunnerUncalledParts((ConfigHolder) this.receiver, (String) arg, continuation, 1);
                return suspendedTaskRunner;
            case 2:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner2 = new SuspendedTaskRunnerUncalledParts((ChooseTemplateViewModel) this.receiver, (Palette) arg, continuation, 2);
                return suspendedTaskRunner2;
            case 3:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner3 = new SuspendedTaskRunnerUncalledParts((SignalGate) this.receiver, (MutableState) arg, continuation, 3);
                return suspendedTaskRunner3;
            case 4:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner4 = new SuspendedTaskRunnerUncalledParts((JobSlot) arg, continuation, 4);
                suspendedTaskRunner4.receiver = receiver;
                return suspendedTaskRunner4;
            case 5:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner5 = new SuspendedTaskRunnerUncalledParts((FileLocator) this.receiver, (FileRequest) arg, continuation, 5);
                return suspendedTaskRunner5;
            case 6:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner6 = new SuspendedTaskRunnerUncalledParts((ThemeHolder) this.receiver, (ThemeChoice) arg, continuation, 6);
                return suspendedTaskRunner6;
            case 7:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner7 = new SuspendedTaskRunnerUncalledParts(continuation, (Mapper) arg);
                suspendedTaskRunner7.receiver = receiver;
                return suspendedTaskRunner7;
            case 8:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner8 = new SuspendedTaskRunnerUncalledParts((File) this.receiver, (File) arg, continuation, 8);
                return suspendedTaskRunner8;
            case 9:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner9 = new SuspendedTaskRunnerUncalledParts((String) this.receiver, (char[]) arg, continuation, 9);
                return suspendedTaskRunner9;
            case 10:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner10 = new SuspendedTaskRunnerUncalledParts((File) this.receiver, (SyncCoordinator) arg, continuation, 10);
                return suspendedTaskRunner10;
            case 11:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner11 = new SuspendedTaskRunnerUncalledParts((ArrayList) this.receiver, (PrefetchQueue) arg, continuation, 11);
                return suspendedTaskRunner11;
            case 12:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner12 = new SuspendedTaskRunnerUncalledParts((SettingsBackend) this.receiver, (SettingsType) arg, continuation, 12);
                return suspendedTaskRunner12;
            case 13:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner13 = new SuspendedTaskRunnerUncalledParts((CvMenuController) this.receiver, (byte[]) arg, continuation, 13);
                return suspendedTaskRunner13;
            case 14:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner14 = new SuspendedTaskRunnerUncalledParts((SegChooseTemplateViewModel) this.receiver, (Palette) arg, continuation, 14);
                return suspendedTaskRunner14;
            case 15:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner15 = new SuspendedTaskRunnerUncalledParts((SegOnboardActivity) arg, continuation, 15);
                suspendedTaskRunner15.receiver = receiver;
                return suspendedTaskRunner15;
            case 16:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner16 = new SuspendedTaskRunnerUncalledParts((SegResumeImportViewModel) this.receiver, (ResumeImportData) arg, continuation, 16);
                return suspendedTaskRunner16;
            default:
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner17 = new SuspendedTaskRunnerUncalledParts((BannerContainer) this.receiver, (BannerAdHandle) arg, continuation, 17);
                return suspendedTaskRunner17;
        }
    }

    /**
     * Runs a fresh copy from create with Unit as its incoming result. Kinds 1, 4, 5, 7, 8, 9, 10,
     * 12 and 13 hand back the body's value, and the rest return Unit. Kind 7 casts the first
     * argument to ContextHost instead of CoroutineScope.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Continuation continuation2 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
            case 1:
                Continuation continuation3 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation3)).invokeSuspend(unit);
            case 2:
                Continuation continuation4 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation4)).invokeSuspend(unit);
                return unit;
            case 3:
                Continuation continuation5 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation5)).invokeSuspend(unit);
                return unit;
            case 4:
                Continuation continuation6 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation6)).invokeSuspend(unit);
            case 5:
                Continuation continuation7 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation7)).invokeSuspend(unit);
            case 6:
                Continuation continuation8 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation8)).invokeSuspend(unit);
                return unit;
            case 7:
                Continuation continuation9 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((ContextHost) coroutineScope, continuation9)).invokeSuspend(unit);
            case 8:
                Continuation continuation10 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation10)).invokeSuspend(unit);
            case 9:
                Continuation continuation11 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation11)).invokeSuspend(unit);
            case 10:
                Continuation continuation12 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation12)).invokeSuspend(unit);
            case 11:
                Continuation continuation13 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation13)).invokeSuspend(unit);
                return unit;
            case 12:
                Continuation continuation14 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation14)).invokeSuspend(unit);
            case 13:
                Continuation continuation15 = (Continuation) continuation;
                return ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation15)).invokeSuspend(unit);
            case 14:
                Continuation continuation16 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation16)).invokeSuspend(unit);
                return unit;
            case 15:
                Continuation continuation17 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation17)).invokeSuspend(unit);
                return unit;
            case 16:
                Continuation continuation18 = (Continuation) continuation;
                ((SuspendedTaskRunnerUncalledParts) create((CoroutineScope) coroutineScope, continuation18)).invokeSuspend(unit);
                return unit;
            // The default branch builds the kind 17 runner directly from this.receiver and
            // this.arg instead of going through create.
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                Continuation continuation19 = (Continuation) continuation;
                SuspendedTaskRunnerUncalledParts suspendedTaskRunner17 = new SuspendedTaskRunnerUncalledParts((BannerContainer) this.receiver, (BannerAdHandle) this.arg, continuation19, 17);
                suspendedTaskRunner17.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each case first rethrows a failed incoming result, then runs its body synchronously. A
     * case's return value is what invoke hands back for the kinds that return it.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
            Unit unit = Unit.INSTANCE;
            Object arg = this.arg;
            switch (kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Hands the Context receiver and the RouteEntry to AdsSdkInitializer with a
                    // new InitializationCallback. It returns Unit as soon as initialize returns,
                    // without waiting for the callback.
                    AdsSdkInitializer.INSTANCE.initialize((Context) this.receiver, (RouteEntry) arg, new InitializationCallback());
                    return unit;
                case 1:
                    ResultKt.throwOnFailure(result);
                    ConfigHolder configHolder = (ConfigHolder) this.receiver;
                    String fallback = (String) arg;
                    ConfigStore configStore = configHolder.store;
                    // An unset store raises UninitializedPropertyAccessException naming "storage".
                    // The throw null after it is never reached and only ends the branch for the
                    // compiler.
                    if (configStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    String stored = configStore.read(3);
                    // Falls back to the string passed as arg whenever the store returns null.
                    return stored != null ? stored : fallback;
                case 2:
                    ResultKt.throwOnFailure(result);
                    ((ChooseTemplateViewModel) this.receiver).applyPalette((Palette) arg);
                    return unit;
                case 3:
                    ResultKt.throwOnFailure(result);
                    MutableState mutableState = (MutableState) arg;
                    // Waiters are notified only when the state holds false. The value is unboxed,
                    // so the state must hold a non-null Boolean.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        SignalGate.notifyWaiters((SignalGate) this.receiver);
                    }
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    JobSlot jobSlot = (JobSlot) arg;
                    // Takes the previous job out of the slot, leaving it null, and hands it to the
                    // newly launched SuspendWorker.
                    Job job = (Job) jobSlot.jobRef.getAndSet(null);
                    AtomicReference atomicReference = jobSlot.jobRef;
                    // Launched with the empty context and default start, so the worker is
                    // scheduled in the receiver scope before the slot is touched again.
                    Job launchedJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendWorker(job, jobSlot, null, 3));
                    boolean stored4;
                    // Tries to publish the new job into the emptied slot. The loop yields true
                    // once compareAndSet succeeds and false as soon as another caller has put a
                    // job in first. It repeats only when compareAndSet fails but the slot reads
                    // null again. The new job is launched in either case.
                    loop0: while (true) {
                        if (atomicReference.compareAndSet(null, launchedJob)) {
                            stored4 = true;
                            break loop0;
                        }
                        if (atomicReference.get() != null) {
                            stored4 = false;
                            break;
                        }
                    }
                    // The boolean is boxed into the Object result that invoke returns for kind 4.
                    return stored4;
                case 5:
                    ResultKt.throwOnFailure(result);
                    Object resolved = ((FileLocator) this.receiver).resolver.invoke((FileRequest) arg);
                    // The resolver's result must be a File, and a path that does not exist yields
                    // null rather than the File.
                    return ((File) resolved).exists() ? resolved : null;
                case 6:
                    ResultKt.throwOnFailure(result);
                    ThemeHolder themeHolder = (ThemeHolder) this.receiver;
                    // The menu controller is read from menuState at run time, so the choice goes
                    // to whichever controller is current then.
                    CvMenuController cvMenuController = (CvMenuController) themeHolder.menuState.getValue();
                    ThemeChoice themeChoice = (ThemeChoice) arg;
                    // FontSizeSettings is built from the choice's top, right, bottom and left
                    // values, in that order, and applied together with its theme.
                    cvMenuController.applyThemeChoice(new FontSizeSettings(themeChoice.top, themeChoice.right, themeChoice.bottom, themeChoice.left), themeChoice.theme);
                    MutableStateFlow mutableStateFlow = themeHolder.themeFlow;
                    // Retries until compareAndSet succeeds. Each pass copies the value read on
                    // that pass, so a concurrent update is not overwritten with stale fields. The
                    // copy's first field is passed as false.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        boolean updated = mutableStateFlow.compareAndSet(value, ThemeChoice.copy$default((ThemeChoice) value, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 503));
                        if (updated) {
                            return unit;
                        }
                    }
                case 7:
                    ResultKt.throwOnFailure(result);
                    ContextHost contextHost = (ContextHost) this.receiver;
                    // The host must also be a DatabaseHost, or the cast throws ClassCastException;
                    // the mapper's result is returned as is.
                    DatabaseHandle database = ((DatabaseHost) contextHost).database();
                    return ((Mapper) arg).invoke(database);
                case 8:
                    ResultKt.throwOnFailure(result);
                    PurchaseStoreLoader purchaseStoreLoader = PurchaseStores.INSTANCE;
                    Map<String, String> localProfiles = purchaseStoreLoader.loadStore$purchases_defaultsRelease((File) this.receiver);
                    // The receiver file's store comes first in the Pair and the arg file's store
                    // second. Each store is built from its file and the map loaded from that same
                    // file.
                    return new kotlin.Pair(new PurchaseStore((File) this.receiver, localProfiles), new PurchaseStore((File) arg, purchaseStoreLoader.loadStore$purchases_defaultsRelease((File) arg)));
                case 9:
                    ResultKt.throwOnFailure(result);
                    String saltText = (String) this.receiver;
                    // The salt is the receiver string's UTF-8 bytes, so the same string and
                    // password derive the same key each time.
                    byte[] salt = saltText.getBytes(kotlin.text.Charsets.UTF_8);
                    char[] password = (char[]) arg;
                    // PBKDF2 with HMAC-SHA256, 100000 iterations and a 256-bit output gives 32 key
                    // bytes, which are wrapped as an AES key.
                    PBEKeySpec keySpec = new PBEKeySpec(password, salt, 100000, 256);
                    // If the platform lacks the algorithm, getInstance throws
                    // NoSuchAlgorithmException, which leaves through the outer catch unchecked.
                    byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).getEncoded();
                    return new SecretKeySpec(encoded, "AES");
                case 10:
                    ResultKt.throwOnFailure(result);
                    File file = (File) this.receiver;
                    // A null receiver returns null without a warning. An existing file that is not
                    // a regular file, is empty, or is 5242880 bytes (5 MiB) or larger falls
                    // through to the warning and returns null.
                    if (file != null) {
                        SyncCoordinator syncCoordinator = (SyncCoordinator) arg;
                        AccountDocumentHelper accountDocumentHelper = SyncCoordinator.HELPER;
                        if (file.isFile() && file.length() > 0) {
                            if (file.length() < 5242880) {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                byte[] byteArray;
                                try {
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = fileInputStream.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        // Guards against the file growing after the length check:
                                        // the byte count may never reach 5242880. Example: after
                                        // 639 full 8192-byte chunks, 5,234,688 bytes are held, and
                                        // another full chunk would reach exactly 5,242,880, so it
                                        // throws.
                                        if (byteArrayOutputStream.size() + read >= 5242880) {
                                            throw new IOException("The saved sign-in photo is too large");
                                        }
                                        byteArrayOutputStream.write(buffer, 0, read);
                                    }
                                    byteArray = byteArrayOutputStream.toByteArray();
                                    // A file emptied between the length check and the read throws
                                    // here instead of returning an empty array.
                                    if (byteArray.length == 0) {
                                        throw new IOException("The saved sign-in photo is empty");
                                    }
                                } catch (Throwable th) {
                                    // closeFinally closes the stream, attaching any close failure
                                    // to th, before the error is rethrown to the outer catch.
                                    CloseableKt.closeFinally(fileInputStream, th);
                                    throw th;
                                }
                                fileInputStream.close();
                                return byteArray;
                            }
                        }
                        Logger5.warn("The saved sign-in photo is unavailable or too large");
                    }
                    return null;
                case 11:
                    ResultKt.throwOnFailure(result);
                    ArrayList productIds = (ArrayList) this.receiver;
                    PrefetchQueue prefetchQueue = (PrefetchQueue) arg;
                    // The size is read once before the loop, and the list is walked by index.
                    int size = productIds.size();
                    int index = 0;
                    int enqueuedCount = 0;
                    while (index < size) {
                        Object item = productIds.get(index);
                        index++;
                        String productId = (String) item;
                        Pattern2 pattern2 = PatternHolder.patterns;
                        // An id is queued only when it matches the shared patterns and is not
                        // already in the cache. Example: if ids a and b both match and b is
                        // cached, only a is queued and the log reports 1.
                        if (PatternHolder.patterns.matches(productId) && !prefetchQueue.cache.contains(productId)) {
                            prefetchQueue.enqueue(productId, FetchPriority.LOW);
                            enqueuedCount++;
                        }
                    }
                    LogLevel logLevel = LogLevel.VERBOSE;
                    // The count is logged only when the configured level is VERBOSE or a constant
                    // declared before it.
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        Log.v(LogFormatter.format(logLevel, new StringBuilder("[Purchases] - ")),
                                "Enqueued " + enqueuedCount + " remote config blob(s) for prefetch.");
                    }
                    return unit;
                case 12:
                    ResultKt.throwOnFailure(result);
                    SettingsBackend settingsBackend = (SettingsBackend) this.receiver;
                    // A disabled backend returns null without reading its source.
                    return !settingsBackend.enabled ? null : settingsBackend.source.read((SettingsType) arg);
                case 13:
                    ResultKt.throwOnFailure(result);
                    CvMenuController cvMenuController2 = (CvMenuController) this.receiver;
                    CvMenuCompanion cvMenuCompanion = CvMenuController.Companion;
                    ProfileSettingsSink profileSink = cvMenuController2.repositories.getProfileSink();
                    byte[] data = (byte[]) arg;
                    // Records the start of the save before any file work.
                    ErrorReporter2.recordExpected$default(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "SaveDataInterface.saveUserCvPdf", "save_started", EmptyAttributes.INSTANCE, 48);
                    // filesDir is the app's internal files directory, taken from the application
                    // context.
                    File filesDir = MyApplication.companion.getAppContext().getFilesDir();
                    // The target name comes from a string resource, so every save writes to the
                    // same file in filesDir.
                    File targetFile = new File(filesDir, ProfileSettingsSink.resolveString(profileSink, R.string.file_name_pdf_cv));
                    File tempFile;
                    try {
                        // The temp file is made in filesDir, the same directory as the target, so
                        // renameTo moves it within one filesystem. If creation fails, the error is
                        // recorded and null is returned.
                        tempFile = File.createTempFile("cv_", ".pdf.tmp", filesDir);
                    } catch (IOException createError) {
                        ErrorReporter2.recordUnexpectedWithDefaults("SaveDataInterface.saveUserCvPdf", "create_temp_file_failed", createError, null, 24);
                        return null;
                    }
                    try {
                        // An open failure is a FileNotFoundException, which is an IOException, so
                        // it is handled below like a write failure.
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile));
                        try {
                            // flush pushes buffered bytes to the file before close and rename. A
                            // failure inside closes the stream and rethrows.
                            bufferedOutputStream.write(data);
                            bufferedOutputStream.flush();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedOutputStream, th);
                            throw th;
                        }
                        bufferedOutputStream.close();
                        // A false renameTo is turned into an IOException, so it shares the
                        // recording and temp cleanup below.
                        if (!tempFile.renameTo(targetFile)) {
                            throw new IOException("Failed to move temp CV PDF into place");
                        }
                        return targetFile;
                    } catch (IOException writeError) {
                        // Only IOException is handled here: it is recorded, the temp file is
                        // deleted and null is returned.
                        ErrorReporter2.recordUnexpectedWithDefaults("SaveDataInterface.saveUserCvPdf", "temp_write_failed", writeError, null, 24);
                        tempFile.delete();
                        return null;
                    }
                case 14:
                    ResultKt.throwOnFailure(result);
                    ((SegChooseTemplateViewModel) this.receiver).applyPalette((Palette) arg);
                    return unit;
                case 15:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    SegOnboardActivity segOnboardActivity = (SegOnboardActivity) arg;
                    // Launches two OnboardingJob children, tagged 0 and 1, into the scope the
                    // runner received in create. The body returns Unit without waiting for either.
                    BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingJob(segOnboardActivity, null, 0));
                    BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingJob(segOnboardActivity, null, 1));
                    return unit;
                case 16:
                    ResultKt.throwOnFailure(result);
                    SegResumeImportViewModel segResumeImportViewModel = (SegResumeImportViewModel) this.receiver;
                    ResumeImportData resumeImportData = (ResumeImportData) arg;
                    int maxDepth = SegResumeImportViewModel.maxDepth;
                    // The contact row takes fullName, headline, summary and this email, and a
                    // non-blank email is later stored through setEmail.
                    String email = resumeImportData.email;
                    List references = resumeImportData.references;
                    List projects = resumeImportData.projects;
                    List education = resumeImportData.education;
                    List career = resumeImportData.career;
                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.CONTACT, new ContactInfoDetails(resumeImportData.fullName, resumeImportData.headline, resumeImportData.summary, email, "", null, null, 96));
                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.INTRO, new ContactInfoDetails(resumeImportData.intro, null, null, null, null, null, null, 126));
                    SectionIndexProvider sectionIndexProvider = segResumeImportViewModel.repository;

                    // Fill every career slot, padding missing entries with blank ones.
                    int careerCount = sectionIndexProvider.careerIndexes().length;
                    // Rows are counted by careerIndexes(), not by the imported list. With 2 slots
                    // and 4 jobs, only jobs 1 and 2 are written; with 2 slots and no jobs, two
                    // blank rows are written.
                    ArrayList careerRows = new ArrayList<>(careerCount);
                    int careerIndex = 0;
                    while (careerIndex < careerCount) {
                        CareerEntry careerEntry = (CareerEntry) CollectionsKt.getOrNull(career, careerIndex);
                        if (careerEntry == null) {
                            careerEntry = new CareerEntry("", "", "", "", "");
                        }
                        // Career rows put role first and company second, and details are
                        // bullet-cleaned.
                        ContactInfoDetails careerRow = new ContactInfoDetails(careerEntry.role, careerEntry.company, "", SegResumeImportViewModel.cleanBulletLines(careerEntry.duties), null, careerEntry.startDate, careerEntry.endDate, 16);
                        // Paired positions start at 1 because the index is advanced before the
                        // add.
                        careerIndex++;
                        careerRows.add(new kotlin.Pair(careerRow, Integer.valueOf(careerIndex)));
                    }
                    LazyInitializer careerCallback = new LazyInitializer(0);
                    segResumeImportViewModel.featureFlags.repositories.getProfileSink().setCareer(careerRows, careerCallback, null);
                    // Registers the imported count clamped into 1..careerCount. An empty
                    // careerIndexes() makes that range empty, and coerceIn throws
                    // IllegalArgumentException.
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.CAREER, RangesKt.coerceIn(career.size(), 1, careerCount), new LazyInitializer(1));

                    int educationCount = sectionIndexProvider.educationIndexes().length;
                    ArrayList educationRows = new ArrayList<>(educationCount);
                    int educationIndex = 0;
                    while (educationIndex < educationCount) {
                        EducationEntry educationEntry = (EducationEntry) CollectionsKt.getOrNull(education, educationIndex);
                        if (educationEntry == null) {
                            educationEntry = new EducationEntry("", "", "", "", "", "");
                        }
                        // Education rows hold qualification, institution, grade and bullet-cleaned
                        // details, then the dates in the sixth and seventh fields.
                        ContactInfoDetails educationRow = new ContactInfoDetails(educationEntry.qualification, educationEntry.institution, educationEntry.grade, SegResumeImportViewModel.cleanBulletLines(educationEntry.details), null, educationEntry.startDate, educationEntry.endDate, 16);
                        educationIndex++;
                        educationRows.add(new kotlin.Pair(educationRow, Integer.valueOf(educationIndex)));
                    }
                    LazyInitializer educationCallback = new LazyInitializer(2);
                    segResumeImportViewModel.featureFlags.repositories.getProfileSink().setEducation(educationRows, educationCallback, null);
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.EDUCATION, RangesKt.coerceIn(education.size(), 1, educationCount), new LazyInitializer(3));

                    // Skills, and interests below, each become one bullet-cleaned text in a
                    // single-field row.
                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.SKILLS, new ContactInfoDetails(SegResumeImportViewModel.cleanBulletLines(resumeImportData.skills), null, null, null, null, null, null, 126));

                    int projectCount = sectionIndexProvider.projectIndexes().length;
                    ArrayList projectRows = new ArrayList<>(projectCount);
                    int projectIndex = 0;
                    while (projectIndex < projectCount) {
                        ProjectEntry projectEntry = (ProjectEntry) CollectionsKt.getOrNull(projects, projectIndex);
                        if (projectEntry == null) {
                            projectEntry = new ProjectEntry("", "");
                        }
                        // Only the title and the bullet-cleaned description are set for a project
                        // row.
                        ContactInfoDetails projectRow = new ContactInfoDetails(projectEntry.title, SegResumeImportViewModel.cleanBulletLines(projectEntry.description), null, null, null, null, null, 124);
                        projectIndex++;
                        projectRows.add(new kotlin.Pair(projectRow, Integer.valueOf(projectIndex)));
                    }
                    LazyInitializer projectCallback = new LazyInitializer(4);
                    segResumeImportViewModel.featureFlags.repositories.getProfileSink().setProjects(projectRows, projectCallback, null);
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.PROJECTS, RangesKt.coerceIn(projects.size(), 1, projectCount), new LazyInitializer(5));

                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.INTERESTS, new ContactInfoDetails(SegResumeImportViewModel.cleanBulletLines(resumeImportData.interests), null, null, null, null, null, null, 126));

                    int referenceCount = sectionIndexProvider.referenceIndexes().length;
                    ArrayList referenceRows = new ArrayList<>(referenceCount);
                    int referenceIndex = 0;
                    while (referenceIndex < referenceCount) {
                        ReferenceEntry referenceEntry = (ReferenceEntry) CollectionsKt.getOrNull(references, referenceIndex);
                        if (referenceEntry == null) {
                            referenceEntry = new ReferenceEntry("", "", "", "", "");
                        }
                        // Reference rows take name, job title, company, email and phone, with no
                        // bullet cleaning.
                        ContactInfoDetails referenceRow = new ContactInfoDetails(referenceEntry.name, referenceEntry.jobTitle, referenceEntry.company, referenceEntry.email, referenceEntry.phone, null, null, 96);
                        referenceIndex++;
                        referenceRows.add(new kotlin.Pair(referenceRow, Integer.valueOf(referenceIndex)));
                    }
                    LazyValueFactory referenceCallback = new LazyValueFactory(26);
                    segResumeImportViewModel.featureFlags.repositories.getProfileSink().setReferences(referenceRows, referenceCallback, null);
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.REFERENCES, RangesKt.coerceIn(references.size(), 1, referenceCount), new LazyValueFactory(27));

                    // True only when fullName has a non-whitespace character.
                    boolean hasName = !StringsKt.isBlank(resumeImportData.fullName);
                    ProfileSettingsSink profileSettings = segResumeImportViewModel.settings.repository.getProfileSettings();
                    ProfileSettingsSink.putBoolean(profileSettings, R.string.onboarding_has_imported_name_key, hasName);
                    // Marks the resume as imported through the settings repository, whatever the
                    // data held.
                    segResumeImportViewModel.settings.repository.setResumeImported(true);
                    if (!StringsKt.isBlank(email)) {
                        segResumeImportViewModel.store.setEmail(email);
                    }
                    Analytics analyticsLogger = (Analytics) segResumeImportViewModel.lazyLogger.getValue();
                    analyticsLogger.logEvent(R.string.analysis_event_resume_imported, null);
                    analyticsLogger.logResumeImported(true);
                    // The view model's import job, when present, is cancelled only after every
                    // section and setting above is written.
                    Job job2 = segResumeImportViewModel.importJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    MutableStateFlow uiStateFlow = segResumeImportViewModel.uiState;
                    // Retried until no concurrent writer intervenes; then the DONE state with the
                    // success title, subtitle and continue label is in place. The three strings
                    // are read from the application context again on each attempt.
                    while (true) {
                        Object current = uiStateFlow.getValue();
                        boolean replaced = uiStateFlow.compareAndSet(current, new ImportUiState(MyApplication.companion.getAppContext().getString(R.string.resume_import_success_title), MyApplication.companion.getAppContext().getString(R.string.resume_import_success_subtitle), MyApplication.companion.getAppContext().getString(R.string.action_continue), false, null, ImportStatus.DONE, true));
                        if (replaced) {
                            break;
                        }
                    }
                    return unit;
                default:
                    ResultKt.throwOnFailure(result);
                    BannerContainer bannerContainer = (BannerContainer) this.receiver;
                    BannerAdHandle bannerAdHandle = (BannerAdHandle) arg;
                    int defaultFlags = BannerContainer.DEFAULT_FLAGS;
                    // The lifecycle call below needs an Activity, so any other Context leaves
                    // activity null and that step is skipped.
                    Context context = bannerContainer.getContext();
                    Activity activity;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    // Clears the container before the new banner is stored and bound.
                    bannerContainer.removeAllViews();
                    bannerContainer.bannerAd = bannerAdHandle;
                    ads_mobile_sdk.b63 bannerAdImpl = (ads_mobile_sdk.b63) bannerAdHandle;
                    View nativeView = bannerAdImpl.c;
                    bannerContainer.adSize = ((ads_mobile_sdk.hm1) bannerAdImpl.e.u.a("The backing field has not yet been initialized.")).l();
                    bannerContainer.bindAd();
                    if (activity != null) {
                        AdLifecycle adLifecycle = AdLifecycle.INSTANCE;
                        ((ads_mobile_sdk.i0) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).G.get())
                                .a(activity, ads_mobile_sdk.u.CREATED);
                    }
                    // Android's addView throws IllegalStateException for a child that already has
                    // a parent, so a nativeView still attached to a ViewGroup is logged and
                    // detached first.
                    ViewParent parent = nativeView.getParent();
                    if (parent instanceof ViewGroup) {
                        String adSourceName = ((ads_mobile_sdk.oq) bannerAdHandle).getResponseInfo().b();
                        ads_mobile_sdk.f11.c("Banner view provided from " + adSourceName + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent).removeView(nativeView);
                    }
                    // The view is added last, after binding and any detach.
                    bannerContainer.addView(nativeView);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from the file cases and the key-derivation
            // errors, leave through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. Inferring T
        // as RuntimeException at the call site is what spares callers a throws clause.
        throw (T) thrown;
    }
}
