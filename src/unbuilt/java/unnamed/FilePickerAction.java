package unnamed;

import android.content.ActivityNotFoundException;

import java.util.Collections;
import java.util.Map;

import mivirio.cvbuilder.R;

public final class FilePickerAction implements Invokable {
    public final Invokable prepare;
    public final boolean useDocumentPicker;
    public final PickerLauncher launcher;
    public final String[] mimeTypes;
    public final Invokable primary;
    public final Invokable fallback;

    public FilePickerAction(Invokable prepare, boolean useDocumentPicker, PickerLauncher launcher, String[] mimeTypes, Invokable primary, Invokable fallback) {
        this.prepare = prepare;
        this.useDocumentPicker = useDocumentPicker;
        this.launcher = launcher;
        this.mimeTypes = mimeTypes;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        PickerLauncher pickerLauncher = this.launcher;
        String[] types = this.mimeTypes;
        // prepare always runs first, even if launching a picker fails afterwards.
        this.prepare.invoke();
        boolean documentPicker = this.useDocumentPicker;
        Invokable primaryAction = this.primary;
        blb unit = blb.a;
        try {
            // When the document picker is enabled, it is tried first; otherwise primary runs
            // directly.
            if (documentPicker) {
                pickerLauncher.launch(types, null);
            } else {
                primaryAction.invoke();
            }
        } catch (ActivityNotFoundException e) {
            Invokable fallbackAction = this.fallback;
            // If the document picker is missing, primary is tried as a second attempt, and
            // fallback and the message run only if that also fails.
            if (documentPicker) {
                // retry with the primary picker, capturing any failure
                Object result;
                // Any throwable from the retry is kept as a Failure instead of propagating.
                try {
                    int tag = Results.TAG;
                    primaryAction.invoke();
                    result = unit;
                } catch (Throwable t) {
                    int tag = Results.TAG;
                    result = new Failure(t);
                }
                Throwable error = Results.exceptionOf(result);
                if (error != null) {
                    ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                    ErrorReporter2.recordUnexpectedWithDefaults("SegResumeImport.onUploadButtonClick", "file_picker_activity_not_found", error, MapFactory.of(new Pair2("primaryPicker", "OPEN_DOCUMENT"), new Pair2("fallbackPicker", "GET_CONTENT")), 16);
                    fallbackAction.invoke();
                    Analytics.showMessage(R.string.resume_import_picker_unavailable);
                }
                // A successful retry is logged as an expected fallback, not as an error.
                if (!(result instanceof Failure)) {
                    ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "SegResumeImport.onUploadButtonClick", "open_document_activity_not_found_fallback_to_get_content", DefaultFieldSpec.EMPTY, 48);
                }
            } else {
                // There is no second picker to try, so the failure is reported and then fallback
                // runs and the message is shown.
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                Map map = Collections.singletonMap("primaryPicker", "GET_CONTENT");
                map.getClass();
                ErrorReporter2.recordUnexpectedWithDefaults("SegResumeImport.onUploadButtonClick", "file_picker_activity_not_found", e, map, 16);
                fallbackAction.invoke();
                Analytics.showMessage(R.string.resume_import_picker_unavailable);
            }
        }
        // Every handled path returns unit; throwables other than ActivityNotFoundException from
        // the first attempt propagate.
        return unit;
    }
}
