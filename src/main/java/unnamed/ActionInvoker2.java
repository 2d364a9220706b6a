/*
 * Runs one of several actions chosen by kind, with first and second carrying that action's two
 * arguments. The actions are: run a callback over a PdfRenderer opened on a file, clear a view
 * model's current entry if it matches, run an observer when a number is present, pass an
 * employment value to a callback, open a content picker, or launch a coroutine. Each case casts
 * first and second to the types its kind expects. Any Throwable, checked ones included, leaves
 * invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActionInvoker2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionInvoker2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes its arguments in a different order, sets the same three fields, and restricts first to
     * a Mapper.
     */
    public ActionInvoker2(Object second, Mapper first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }


    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 7: {
                    File file = (File) this.second;
                    Mapper mapper = (Mapper) this.first;
                    // 268435456 opens the file read-only
                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, 268435456);
                    // Declared outside the nested tries so it can be set inside them and returned
                    // only after both resources are closed.
                    Object result;
                    try {
                        // The renderer closes before the descriptor it reads. A close failure is
                        // reported and swallowed, so it never replaces the mapper's result or the
                        // mapper's own exception.
                        PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                        try {
                            result = mapper.invoke(pdfRenderer);
                        } finally {
                            try {
                                pdfRenderer.close();
                            } catch (Throwable closeError) {
                                ErrorReporter2.recordUnexpectedWithDefaults("PdfCompat.withRenderer", "renderer_close_failed", closeError, null, 24);
                            }
                        }
                    } finally {
                        try {
                            parcelFileDescriptor.close();
                        } catch (Throwable closeError) {
                            ErrorReporter2.recordUnexpectedWithDefaults("PdfCompat.withRenderer", "file_descriptor_close_failed", closeError, null, 24);
                        }
                    }
                    return result;
                }
                case 9: {
                    CvEditorViewModel cvEditorViewModel = (CvEditorViewModel) this.first;
                    ResignationLetter listenerEntry = (ResignationLetter) this.second;
                    // This is an identity check, so only the entry that is still current gets
                    // cleared; a callback for an older entry leaves a newer one in place.
                    if (cvEditorViewModel.current == listenerEntry) {
                        cvEditorViewModel.current = null;
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Integer num = (Integer) this.first;
                    Function0 snapshotReadObserver = (Function0) this.second;
                    // A null number skips the observer entirely.
                    if (num != null) {
                        snapshotReadObserver.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    ((Mapper) this.first).invoke((EmploymentLevel) this.second);
                    return Unit.INSTANCE;
                case 13:
                    ((Mapper) this.first).invoke((EmploymentStatus) this.second);
                    return Unit.INSTANCE;
                case 16: {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) this.first;
                    String[] mimeTypes = (String[]) this.second;
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                    launcher.launch(intent, null);
                    return Unit.INSTANCE;
                }
                case 22: {
                    CoroutineScope scope = (CoroutineScope) this.second;
                    // The block is a suspend () -> Unit: it runs in the launched coroutine with that
                    // coroutine's continuation.
                    Mapper block = (Mapper) this.first;
                    // With UNDISPATCHED, the block starts on the calling thread and runs until its
                    // first suspension before launch returns.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (launchedScope, continuation) -> block.invoke(continuation));
                    return Unit.INSTANCE;
                }
                default:
                    // Any kind without a case fails here instead of returning a value.
                    throw new IllegalStateException("ActionInvoker2 kind " + this.kind + " is not in the build");
            }
        } catch (Throwable thrown) {
            // Because rethrow is declared to return a RuntimeException, this line compiles even
            // though the thrown value may be checked; it never returns normally.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original exception is thrown with
        // its own type.
        throw (T) thrown;
    }
}
