/*
 * One class implementing many unrelated callback interfaces. The int kind, fixed at construction,
 * changes behaviour only in get(), logCompressedProfile() and onResult(); most other methods are
 * no-ops, return null or constants, or pass values through. It logs profile install results under
 * the tag ProfileInstaller, trims long stack traces, builds default settings, runs touch hit tests
 * and logs push handoff outcomes. No state beyond kind is kept, so calls can come in any order.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.File;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ProfileInstallerAdapter implements ObjectProvider, SettingsJsonParser, ProfileDiagnostics, ProfileCallback, EventTransformer, StringSerializer, StackTraceTrimmer, SessionFileProvider, TimedEventListener, ErrorRethrower, HitTestHandler, LifecycleCallbacks, TaskCallbacks {

    /**
     * 7 and 8 select the product returned by get(), 28 silences the ProfileInstaller logs, and
     * other values take the default paths.
     */
    public final int kind;

    public ProfileInstallerAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is not stored; this constructor always sets kind 23.
     */
    public ProfileInstallerAdapter(ComponentOwner owner) {
        this.kind = 23;
    }

    @Override
    public File getDataDir() {
        return null;
    }

    @Override
    public File getExternalCacheDir() {
        return null;
    }

    @Override
    public void onEvent(long timeStamp, String id) {
    }

    private void noOp() {
    }

    private void noOpWithArg(int code, Object err) {
    }

    @Override
    public File getTempDir() {
        return null;
    }

    @Override
    public boolean isEnabled(BaseController node) {
        return false;
    }

    @Override
    public File getCacheDir() {
        return null;
    }

    @Override
    public String serialize(Object obj) {
        // Only casts, so a non-String argument throws ClassCastException; deserialize below
        // returns its input unchanged.
        return (String) obj;
    }

    @Override
    public File getFilesDir() {
        return null;
    }

    @Override
    public int getBatchSize() {
        // Fixed at 8 for every kind.
        return 8;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object get() {
        // Kind 7 creates a new single-thread executor on every call. Kind 8 returns the shared
        // time provider, and any other kind returns the shared UUID generator.
        switch (this.kind) {
            case 7:
                return new ExecutorHolder(Executors.newSingleThreadExecutor(), 0);
            case 8: {
                TimeProvider provided = Dependencies.instance.timeProvider();
                // A null provider is reported through Assertions.reportMissing; if that returns,
                // the switch breaks and get() returns null.
                Object requireNonNull = provided != null ? provided : null;
                if (requireNonNull != null) {
                    return requireNonNull;
                }
                Assertions.reportMissing("Cannot return null from a non-@Nullable @Provides method");
                break;
            }
            default: {
                UuidGenerator provided = Dependencies.instance.uuidGenerator();
                Object requireNonNull = provided != null ? provided : null;
                if (requireNonNull != null) {
                    return requireNonNull;
                }
                Assertions.reportMissing("Cannot return null from a non-@Nullable @Provides method");
                break;
            }

        }
        ;
        return null;
    }

    @Override
    public boolean shouldRetain(BaseController node) {
        return StateChecks.holds(
            Resolvers.resolve(
                ParcelWriter.sourceOf(node),
                false
            )
        );
    }

    /**
     * Requests the package's signatures with the GET_SIGNATURES flag; PackageManager throws
     * NameNotFoundException for a package that is not installed.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            .signatures;
    }

    @Override
    public byte[] getPayload() {
        return null;
    }

    @Override
    public File getCacheFile() {
        return null;
    }

    @Override
    public SessionDetails getSessionDetails() {
        return null;
    }

    @Override
    public Object sneakyRethrow(DeferredException error) {
        // Throws the given error and catches it at once, so it can leave through sneakyThrow
        // without a checked-exception declaration; the method never returns normally.
        try {
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the compiler accepts checked throwables
        // here and the original throwable is thrown unchanged at runtime.
        throw (T) thrown;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void dispatchTouch(LayoutNodeHolder root, long pointerId, PointerHits pointerEvent, int hitPathTracker, boolean isMouseEvent) {
        // The long passed as pointerId is mapped into the outer coordinator's local space by
        // toLocal. That local value is hit-tested with the semantics source and the touch pointer
        // kind, while pointerEvent and isMouseEvent are forwarded as given.
        NodeChain innerNode = root.nodes;
        Coordinator nodeCoordinator = innerNode.outer;
        SourceProvider semantics = Coordinator.Companion;
        long relativeTime = nodeCoordinator.toLocal(pointerId);
        innerNode.outer.hitTest(
            Coordinator.Companion.getSemanticsSource(),
            relativeTime,
            pointerEvent,
            PointerKind.Companion.getTouch_T8wyACA(),
            isMouseEvent
        );
    }

    @Override
    public MappedEvent transform(RawEvent event) {
        // Copies the raw event's five fields, in order, into a new EventRecord.
        return new EventRecord(
            event.first,
            event.second,
            event.third,
            event.fourth,
            event.fifth
        );
    }

    @Override
    public boolean isNotDisabled(LayoutNodeHolder layoutNode) {
        NodeConfig oSemanticsConfiguration = layoutNode.config();
        // A node counts as not disabled when it has no config, or when its config's disabled flag
        // is false.
        return !(oSemanticsConfiguration != null && oSemanticsConfiguration.disabled);
    }

    @Override
    public boolean shouldDispatch(PointerHits pointerEvent, LayoutNodeHolder root) {
        return false;
    }

    @Override
    public Object deserialize(String str) {
        return str;
    }

    @Override
    public SettingsData createFromJson(ApiLevel apiLevel, JSONObject json) {
        // Returns the fixed default settings, whatever the JSON holds.
        return createBackoffPolicy(apiLevel);
    }

    public static SettingsData createBackoffPolicy(ApiLevel apiLevel) {
        // Expiry is the current time plus 3,600,000 ms, one hour; called at t ms, the first field
        // is t + 3600000. The remaining arguments are constants.
        return new SettingsData(
            System.currentTimeMillis() + 3600000,
            new Logger3(8),
            new FeatureSwitches(true, false, false),
            10.0,
            1.2,
            60,
            new ToggleSettings(
                false
            )
        );
    }

    @Override
    public void logCompressedProfile() {
        // Kind 28 suppresses this debug message; every other kind writes it.
        switch (this.kind) {
            case 28:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Traces of up to 1024 frames are returned as they are. Longer ones keep the first 512 and
        // last 512 frames; for example, 1500 frames yield frames 0 to 511 followed by 988 to 1499.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] newStack = new StackTraceElement[1024];
        System.arraycopy(
            stackTrace,
            0,
            newStack,
            0,
            512
        );
        System.arraycopy(
            stackTrace,
            stackTrace.length - 512,
            newStack,
            512,
            512
        );
        return newStack;
    }

    @Override
    public void onResult(int code, Object diagnostics) {
        // Kind 28 suppresses result logging entirely.
        switch (this.kind) {
            case 28:
                break;
            default:
                String resultName;
                // Maps the result code to its name; code 9 and any code outside 1 to 11 log an
                // empty string.
                switch (code) {
                    case 1:
                        resultName = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultName = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultName = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultName = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultName = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 9:
                    default:
                        resultName = "";
                        break;
                    case 10:
                        resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                }
                // Codes 6, 7 and 8 are logged as errors, with diagnostics cast to Throwable, so
                // for those codes it must be a Throwable or null. All other codes go to debug
                // output.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", resultName);
                    break;
                }
                Log.e("ProfileInstaller", resultName, (Throwable) diagnostics);
        }
    }

    @Override
    public void onFinish() {
    }

    public void logHandoffFailure(PendingEntry entry, Exception error) {
        // A null entry or a null entry key throws a NullPointerException before anything is
        // logged.
        entry.getClass();
        ModuleConfig cfg = StringResources.configFor(LogTags.handoff);
        String key = entry.key;
        key.getClass();
        Logger4 logger = cfg.logger;
        // The message carries only the exception's simple class name, and the exception itself
        // goes to the logger as the last argument.
        String message = "handoff entry failed key=" + key + " cause=" + error.getClass().getSimpleName();
        ((LoggerImpl) logger).log(LogLevel2.ERROR, message, "CIO-Push-Handoff", error);
    }

    public void logHandoffSuccess(PendingEntry entry) {
        entry.getClass();
        ModuleConfig cfg = StringResources.configFor(LogTags.handoff);
        String key = entry.key;
        key.getClass();
        Logger4 logger = cfg.logger;
        // Logged at INFO with no throwable, under the same tag as failures.
        String message = "published to eventBus key=" + key;
        ((LoggerImpl) logger).log(LogLevel2.INFO, message, "CIO-Push-Handoff", null);
    }
}
