/*
 * Runs one of nine bodies chosen by caseId against a shared CvDataSource, each finishing without
 * ever returning the suspended marker. A run starts at invoke, which asks create for a fresh
 * instance carrying the same caseId and source and then calls invokeSuspend on it with Unit. Five
 * bodies turn a set of int id arrays into a StyleOption array through the store. The others check
 * and finish a refresh, read an enabled flag, or decode the temp photo at a reduced size. Body 0
 * calls begin on the action host, and the default body calls finish before refreshing the
 * repository.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import mivirio.cvbuilder.R;

/**
 * One coroutine class holding nine bodies selected by caseId. create makes a fresh instance that
 * keeps the same caseId and source, so each run has its own continuation.
 */
public final class LoadDataCoroutine extends CoroutineTask implements TwoArgFunction {
    /**
     * Selects the body in invokeSuspend; 0 to 7 pick their own case, and every other value falls
     * into the default body.
     */
    public final int caseId;
    /**
     * Supplies pendingActions, appComponents and coroutineScope, which every body reads; create
     * passes the same reference to each new instance.
     */
    public final CvDataSource loader;

    public LoadDataCoroutine(int caseId, Continuation2 continuation, CvDataSource loader) {
        super(2, continuation);
        this.caseId = caseId;
        this.loader = loader;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        int id = this.caseId;
        CvDataSource source = this.loader;
        // Any caseId outside 0 to 7 becomes 8, which invokeSuspend handles in its default branch.
        switch (id) {
            case 0:
                return new LoadDataCoroutine(0, continuation, source);
            case 1:
                return new LoadDataCoroutine(1, continuation, source);
            case 2:
                return new LoadDataCoroutine(2, continuation, source);
            case 3:
                return new LoadDataCoroutine(3, continuation, source);
            case 4:
                return new LoadDataCoroutine(4, continuation, source);
            case 5:
                return new LoadDataCoroutine(5, continuation, source);
            case 6:
                return new LoadDataCoroutine(6, continuation, source);
            case 7:
                return new LoadDataCoroutine(7, continuation, source);
            default:
                return new LoadDataCoroutine(8, continuation, source);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int id = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 1:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 2:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 3:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 4:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 5:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 6:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            case 7:
                return ((LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation)).invokeSuspend(unit);
            // The default body always returns unit, so returning unit here gives the same result
            // as returning its value.
            default:
                LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) create((TaskScope) obj, (Continuation2) continuation);
                unit = Unit.INSTANCE;
                loadDataCoroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        CvDataSource source = this.loader;
        switch (i) {
            case 0: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                ((ActionHost) source.pendingActions.invoke()).begin();
                boolean shouldRefresh = source.appComponents.getRepository().shouldRefresh();
                if (shouldRefresh) {
                    ((ActionHost) source.pendingActions.invoke()).finish();
                }
                // The Boolean tells the caller whether the refresh is needed, and on true the
                // begun action has already been finished.
                return Boolean.valueOf(shouldRefresh);
            }
            case 1: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                // Each inner array is passed whole to withTint. For example, three arrays here
                // give a StyleOption array of length three.
                int[][] idSets = source.coroutineScope.tintIds();
                // Capacity equals the number of id sets. There is one style per set, in the same
                // order, and no id sets give an empty array.
                ArrayList styles = new ArrayList(idSets.length);
                for (final int[] ids : idSets) {
                    styles.add(source.appComponents.getStore().withTint(ids));
                }
                // A zero-length argument makes toArray allocate an array of exactly the list's
                // size with the StyleOption component type.
                return styles.toArray(new StyleOption[0]);
            }
            case 2: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                CvDataSourceCompanion companion = CvDataSource.Companion;
                // If the temp photo file is missing, the result is null and no error is reported.
                File photoFile = source.appComponents.getStore().getTempPhotoFile();
                // Because the file is checked before any stream is opened, a missing file never
                // reaches the catch blocks and no toast is shown.
                if (photoFile.exists()) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decoding allocates no pixels and only fills
                        // outWidth and outHeight.
                        options.inJustDecodeBounds = true;
                        // First pass only reads the bounds to pick a sample size
                        try (FileInputStream fileInputStream = new FileInputStream(photoFile)) {
                            // The return value is ignored; on this pass only the fields written
                            // into options matter.
                            BitmapFactory.decodeStream(fileInputStream, null, options);
                        }
                        // The sample size is chosen from the measured bounds. For example, a
                        // sample size of 2 decodes half the width and half the height, which is a
                        // quarter of the pixels.
                        options.inSampleSize = PreferenceReader.calculateInSampleSize(options);
                        // Cleared so the second decode allocates pixels and returns a real Bitmap
                        // instead of only bounds.
                        options.inJustDecodeBounds = false;
                        // A new stream is opened because the bounds pass already consumed the
                        // first one.
                        try (FileInputStream fileInputStream = new FileInputStream(photoFile)) {
                            return BitmapFactory.decodeStream(fileInputStream, null, options);
                        }
                    } catch (IOException e) {
                        ErrorReporter errorReporter = ErrorReporter.instance;
                        // The "io_exception" label separates this failure from the "out_of_memory"
                        // one below, while the user sees the same toast for both.
                        ErrorReporter.recordUnexpected("LoadDataInterface.loadCvPhoto", "io_exception", e, null, 24);
                        Toasts.show(R.string.error_load_photo);
                    } catch (OutOfMemoryError e) {
                        ErrorReporter errorReporter = ErrorReporter.instance;
                        ErrorReporter.recordUnexpected("LoadDataInterface.loadCvPhoto", "out_of_memory", e, null, 24);
                        Toasts.show(R.string.error_load_photo);
                    }
                }
                // Reached when the file is missing or after either caught failure. Callers must
                // handle a null bitmap.
                Bitmap noBitmap = null;
                return noBitmap;
            }
            case 3: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                // Same pattern as the tint body, but the ids come from borderIds and each option
                // is built by withBorder.
                int[][] idSets = source.coroutineScope.borderIds();
                ArrayList styles = new ArrayList(idSets.length);
                for (final int[] ids : idSets) {
                    styles.add(source.appComponents.getStore().withBorder(ids));
                }
                return styles.toArray(new StyleOption[0]);
            }
            case 4: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                CvDataSourceCompanion companion = CvDataSource.Companion;
                // Result of the store call is returned as is, with no refresh or action-host step.
                return source.appComponents.getStore().isEnabled();
            }
            case 5: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                // Color variant: ids from colorIds, one withColors option per id array, in order.
                int[][] idSets = source.coroutineScope.colorIds();
                ArrayList styles = new ArrayList(idSets.length);
                for (final int[] ids : idSets) {
                    styles.add(source.appComponents.getStore().withColors(ids));
                }
                return styles.toArray(new StyleOption[0]);
            }
            case 6: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                // Gradient variant: ids from gradientIds, one withGradient option per id array, in
                // order.
                int[][] idSets = source.coroutineScope.gradientIds();
                ArrayList styles = new ArrayList(idSets.length);
                for (final int[] ids : idSets) {
                    styles.add(source.appComponents.getStore().withGradient(ids));
                }
                return styles.toArray(new StyleOption[0]);
            }
            case 7: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                // Padding variant: ids from paddingIds, one withPadding option per id array, in
                // order.
                int[][] idSets = source.coroutineScope.paddingIds();
                ArrayList styles = new ArrayList(idSets.length);
                for (final int[] ids : idSets) {
                    styles.add(source.appComponents.getStore().withPadding(ids));
                }
                return styles.toArray(new StyleOption[0]);
            }
            default: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                EqualityUtil.throwOnFailure(obj);
                ((ActionHost) source.pendingActions.invoke()).finish();
                source.appComponents.getRepository().refresh(null, true);
                return Unit.INSTANCE;
            }
        }
    }
}
