/*
 * Runs a file-picking request with a staged fallback and always returns Unit. The prepare callback
 * runs first. Then, in document-picker mode, the launcher is started with the MIME types;
 * otherwise the primary callback runs. If no activity can handle the request, document-picker mode
 * retries the primary callback. The fallback callback and a toast run only when that retry also
 * fails, or when primary mode failed in the first place. Each branch records its outcome with
 * ErrorReporter2.
 */
package unnamed;

import android.content.ActivityNotFoundException;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.R;

public final class FilePickerAction implements Function0<Object> {
    public final Function0 prepare;
    public final boolean useDocumentPicker;
    public final ActivityResultLauncher launcher;
    public final String[] mimeTypes;
    public final Function0 primary;
    public final Function0 fallback;

    public FilePickerAction(Function0 prepare, boolean useDocumentPicker, ActivityResultLauncher launcher, String[] mimeTypes, Function0 primary, Function0 fallback) {
        this.prepare = prepare;
        this.useDocumentPicker = useDocumentPicker;
        this.launcher = launcher;
        this.mimeTypes = mimeTypes;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher pickerLauncher = this.launcher;
        String[] types = this.mimeTypes;
        // Runs before either picker path and outside the try, so an exception thrown here is not
        // caught by the handler below.
        this.prepare.invoke();
        boolean documentPicker = this.useDocumentPicker;
        Function0 primaryAction = this.primary;
        Unit unit = Unit.INSTANCE;
        // Only ActivityNotFoundException is handled; any other exception from launch or from the
        // primary callback goes to the caller.
        try {
            if (documentPicker) {
                pickerLauncher.launch(types, null);
            } else {
                primaryAction.invoke();
            }
        } catch (ActivityNotFoundException e) {
            Function0 fallbackAction = this.fallback;
            if (documentPicker) {
                // retry with the primary picker, capturing any failure
                Object result;
                try {
                    primaryAction.invoke();
                    result = unit;
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                // A non-null error means the retry failed too, so both pickers are unavailable;
                // the unexpected path then reports the retry's exception, not the original one.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                    ErrorReporter2.recordUnexpectedWithDefaults("SegResumeImport.onUploadButtonClick", "file_picker_activity_not_found", error, MapsKt.mapOf(new Pair("primaryPicker", "OPEN_DOCUMENT"), new Pair("fallbackPicker", "GET_CONTENT")), 16);
                    fallbackAction.invoke();
                    Toasts.show(R.string.resume_import_picker_unavailable);
                }
                // A non-failure result means the retry succeeded, so the switch is logged as an
                // expected user-flow event and no toast is shown.
                if (!(result instanceof Result.Failure)) {
                    ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "SegResumeImport.onUploadButtonClick", "open_document_activity_not_found_fallback_to_get_content", MapsKt.emptyMap(), 48);
                }
            } else {
                // In this branch the primary callback itself failed, so there is nothing left to
                // retry; the original exception is reported and the fallback runs at once.
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                Map map = Collections.singletonMap("primaryPicker", "GET_CONTENT");
                map.getClass();
                ErrorReporter2.recordUnexpectedWithDefaults("SegResumeImport.onUploadButtonClick", "file_picker_activity_not_found", e, map, 16);
                fallbackAction.invoke();
                Toasts.show(R.string.resume_import_picker_unavailable);
            }
        }
        return unit;
    }
}
