/*
 * Single Mapper whose behaviour is chosen by the mode number given at construction: invoke
 * switches on the mode and treats its argument as a different type in each case. The modes cover
 * setting the analytics user id, wrapping lists and permission flags, Compose semantics and scroll
 * specs, view creation, text formatting, and resume and profile-photo lookups through AppServices.
 * An argument of the wrong type for the mode causes a ClassCastException. Any mode outside 0 to 28
 * reaches the default branch, which reloads the resume service as mode 22 does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class FactoryAdapter implements Mapper {

    public final int mode;

    public FactoryAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * This constructor ignores its argument and fixes the mode at 20, the one-based index
     * formatter.
     */
    public FactoryAdapter(PdfTextRenderer pdfTextRenderer) {
        this.mode = 20;
    }

    @Override // unnamed.Mapper
    public final Object invoke(Object obj) {
        int i = this.mode;
        // path is what case 26 returns when no path was assigned, and found is the false result of
        // the id checks in cases 24, 27 and 28.
        String path = null;
        boolean found = false;
        switch (i) {
            case 0: {
                List list = (List) obj;
                list.getClass();
                // Wraps the null-checked list in an IndexedFunction with mode 9.
                return new IndexedFunction(9, list);
            }
            case 1: {
                String userId = (String) obj;
                AuthRequestHandlerActivity.IntentFactory companion = AuthRequestHandlerActivity.Companion;
                // Double-checked lazy initialization: the check outside the lock skips locking
                // once analytics exists, and the check inside the lock stops two threads from both
                // creating the instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseAppRef app = FirebaseAppRef.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                analytics.getClass();
                // Sets the given string as the analytics user id, then returns Unit.
                analytics.setUserId(userId);
                return UnitResult.INSTANCE;
            }
            case 2: {
                EventPayload payload = (EventPayload) obj;
                return UnitResult.INSTANCE;
            }
            case 3: {
                // Identity mapping: the Long is unboxed only so that a null value fails at once,
                // then it is returned unchanged.
                Long l = (Long) obj;
                l.longValue();
                return l;
            }
            // Releases the argument and returns Unit.
            case 4:
                ((Releasable) obj).release();
                return UnitResult.INSTANCE;
            case 5: {
                MutableStateValue mutableState = (MutableStateValue) obj;
                // Ignores the state and always answers true.
                return Boolean.TRUE;
            }
            case 6: {
                LocalConsumerNode node = (LocalConsumerNode) obj;
                LocalKey contextKey = AndroidLocals.LocalContext;
                node.getClass();
                // Chooses the pivot bring-into-view spec when the current Context's package
                // manager reports the android.software.leanback feature, the Android TV feature,
                // and the default foundation spec otherwise.
                return !((Context) ModifierFactory.currentValueOf(node, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback") ? BringIntoViewSpecs.Companion.getDefaultBringIntoViewSpec$foundation() : PivotBringIntoViewSpec.DEFAULT;
            }
            case 7: {
                TreeNode lazyRow = (TreeNode) obj;
                lazyRow.getClass();
                RowNode rowNode = (RowNode) lazyRow;
                // Marks the row inactive and invalidates it before returning false; the cast fails
                // for any TreeNode that is not a RowNode.
                rowNode.active = false;
                ActivityHelper.invalidate(rowNode);
                return Boolean.FALSE;
            }
            case 8: {
                SemanticsScope scope = (SemanticsScope) obj;
                scope.getClass();
                // Cases 8 and 12 do the same thing: they apply the shared semantics to the scope
                // and return Unit.
                SemanticsHelpers.applySemantics(scope);
                return UnitResult.INSTANCE;
            }
            case 9: {
                ((MeasureInfo) obj).getClass();
                // The argument is only null-checked; the result always packs MeasureInfo.ZERO,
                // whatever value was passed.
                long h = ColorPicker.pack(MeasureInfo.ZERO);
                return new PackedValue(h);
            }
            case 10: {
                AppLanguage settings = (AppLanguage) obj;
                settings.getClass();
                // Maps a language to its enum ordinal, so reordering the AppLanguage constants
                // changes these numbers.
                return Integer.valueOf(settings.ordinal());
            }
            case 11: {
                ((AppLanguage) obj).getClass();
                // Returns the same fixed key for every language.
                return "language";
            }
            case 12: {
                SemanticsScope scope = (SemanticsScope) obj;
                scope.getClass();
                SemanticsHelpers.applySemantics(scope);
                return UnitResult.INSTANCE;
            }
            case 13: {
                ((Long) obj).getClass();
                // Cases 13 and 15 only null-check their argument, cases 2, 14 and 17 only cast it,
                // and all five return Unit.
                return UnitResult.INSTANCE;
            }
            case 14: {
                OffsetFormatter ma = (OffsetFormatter) obj;
                return UnitResult.INSTANCE;
            }
            case 15: {
                ((SemanticsScope) obj).getClass();
                return UnitResult.INSTANCE;
            }
            case 16: {
                Context context = (Context) obj;
                context.getClass();
                StyledView styledView = new StyledView(context, null);
                // The layout params -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for
                // the height.
                styledView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                return styledView;
            }
            case 17: {
                ItemState itemState = (ItemState) obj;
                return UnitResult.INSTANCE;
            }
            case 18: {
                String str2 = (String) obj;
                str2.getClass();
                // Prefixes a bullet and two spaces, so Java becomes '•  Java'.
                return "•  ".concat(str2);
            }
            case 19: {
                List permissions = (List) obj;
                permissions.getClass();
                // Expects a list with at least two Booleans, in order; a shorter list makes get
                // throw IndexOutOfBoundsException.
                return new PermissionFlags((Boolean) permissions.get(0), (Boolean) permissions.get(1));
            }
            case 20:
                // Shifts the zero-based index to one-based before formatting; for example, index 9
                // is passed to toHexPadded as 10, with 2 as the width argument.
                return PdfTextRenderer.toHexPadded(((Integer) obj).intValue() + 1, 2);
            case 21: {
                ItemAction deleteItem = (ItemAction) obj;
                deleteItem.getClass();
                // Maps an action to the name of its enum constant.
                return deleteItem.name();
            }
            case 22: {
                ((FirebaseFirestore) obj).getClass();
                AppServices services = AppServices.INSTANCE;
                // Uses the Firestore instance only for a null check and returns the result of the
                // resume service's reload.
                return AppServices.resumeService().reload();
            }
            case 23: {
                int intValue = (Integer) obj;
                // Looks up a string for the integer through EnumUtils with the application
                // instance; a null argument throws when it is unboxed.
                return EnumUtils.getString(MyApplication.instance, intValue);
            }
            case 24: {
                String id = (String) obj;
                id.getClass();
                AppServices services = AppServices.INSTANCE;
                // True only when the id equals the current user's id and the user flags do not
                // mark that id as set; cases 27 and 28 repeat the same check.
                return Intrinsics.areEqual(AppServices.getCurrentUserId(), id) && !AppServices.userFlags().isSet(id) ? true : found;
            }
            case 25: {
                ResumeRecord resume = (ResumeRecord) obj;
                resume.getClass();
                AppServices services = AppServices.INSTANCE;
                // Resolves the photo file from the resume's file name. The service and its
                // repository are only null-checked, because photoFile is called statically.
                ResumeService service = AppServices.resumeService();
                String fileName = resume.fileName;
                service.getClass();
                service.libraryRepository.getClass();
                return ResumeLibraryRepository2.photoFile(fileName);
            }
            case 26: {
                ResumeRecord resume2 = (ResumeRecord) obj;
                resume2.getClass();
                AppServices services = AppServices.INSTANCE;
                ResumeService service = AppServices.resumeService();
                String userId = resume2.userId;
                // A resume without a user id gets fail with a message; otherwise the storage path
                // is built from the user id and the saved file name.
                if (userId != null) {
                    String savedFileName = resume2.fileName;
                    service.getClass();
                    path = ResumeLibraryRepository2.Companion.profilePictureStoragePath(userId, savedFileName);
                } else {
                    ErrorReporter.fail("Required value was null.");
                }
                return path;
            }
            case 27: {
                String id2 = (String) obj;
                id2.getClass();
                AppServices services = AppServices.INSTANCE;
                return Intrinsics.areEqual(AppServices.getCurrentUserId(), id2) && !AppServices.userFlags().isSet(id2) ? true : found;
            }
            case 28: {
                String id3 = (String) obj;
                id3.getClass();
                AppServices services = AppServices.INSTANCE;
                return Intrinsics.areEqual(AppServices.getCurrentUserId(), id3) && !AppServices.userFlags().isSet(id3) ? true : found;
            }
            default: {
                ((FirebaseFirestore) obj).getClass();
                AppServices services = AppServices.INSTANCE;
                return AppServices.resumeService().reload();
            }
        }
    }
}
