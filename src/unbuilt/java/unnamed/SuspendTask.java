package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.details.DetailsFragment;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

/**
 * Coroutine body shared by several suspend lambdas; {@code kind} selects which one runs.
 */
public final class SuspendTask extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public Object firstArg;
    public final Object secondArg;

    /**
     * Kinds 4, 7 and 14 take result as their first value; every other kind copies firstArg from
     * this instance and ignores result.
     */
    @Override
    public final Continuation create(Object result, Continuation completion) {
        int fourth = this.kind;
        Object second = this.secondArg;
        switch (fourth) {
            case 0:
                return new SuspendTask((Context) this.firstArg, (h95) second, completion, 0);
            case 1:
                return new SuspendTask((StorageConfig) this.firstArg, (String) second, completion, 1);
            case 2:
                return new SuspendTask((ItemBinder) this.firstArg, (CvItem) second, completion, 2);
            case 3:
                return new SuspendTask((Toggler) this.firstArg, (py6) second, completion, 3);
            case 4: {
                // The receiver is stored in firstArg after construction because this constructor
                // leaves it null.
                SuspendTask suspend4 = new SuspendTask((JobHolder) second, completion, 4);
                suspend4.firstArg = result;
                return suspend4;
            }
            case 5:
                return new SuspendTask((PathResolver) this.firstArg, (PathRequest) second, completion, 5);
            case 6:
                return new SuspendTask((LayoutHolder) this.firstArg, (LayoutState) second, completion, 6);
            case 7: {
                SuspendTask suspend7 = new SuspendTask(completion, (Function1) second);
                suspend7.firstArg = result;
                return suspend7;
            }
            case 8:
                return new SuspendTask((DetailsFragment) this.firstArg, (Selection) second, completion, 8);
            case 9:
                return new SuspendTask((File) this.firstArg, (File) second, completion, 9);
            case 10:
                return new SuspendTask((String) this.firstArg, (char[]) second, completion, 10);
            case 11:
                return new SuspendTask((File) this.firstArg, (ProfileRepository) second, completion, 11);
            case 12:
                return new SuspendTask((CvTemplateController) this.firstArg, (byte[]) second, completion, 12);
            case 13:
                return new SuspendTask((ItemHolder) this.firstArg, (CvItem) second, completion, 13);
            case 14: {
                SuspendTask suspend14 = new SuspendTask((SegOnboardActivity) second, completion, 14);
                suspend14.firstArg = result;
                return suspend14;
            }
            case 15:
                return new SuspendTask((ResumeImporter) this.firstArg, (ParsedResume) second, completion, 15);
            default:
                return new SuspendTask((nd) this.firstArg, (cq0) second, completion, 16);
        }
    }

    /**
     * Kind 7 casts its receiver to SnapshotSource rather than CoroutineScope, so callers must pass that type
     * for it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((SuspendTask) create((SnapshotSource) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 12:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                // Kind 16 skips create() and builds the task directly with the same values, which
                // has the same effect.
                return new SuspendTask((nd) this.firstArg, (cq0) this.secondArg, (Continuation) obj2, 16).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.secondArg;
            switch (i) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    ft6.a.initialize((Context) this.firstArg, (h95) obj2, new InitCallback());
                    return unit;
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    StorageConfig config = (StorageConfig) this.firstArg;
                    String fallback = (String) obj2;
                    StringStore storage = config.storage;
                    // If fg5.v0 returns normally, throw null still ends this path with a
                    // NullPointerException.
                    if (storage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    String stored = storage.get(3);
                    // Slot 3 overrides the fallback; fallback is returned only when nothing is
                    // stored there.
                    return stored != null ? stored : fallback;
                }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    ((ItemBinder) this.firstArg).bind((CvItem) obj2);
                    return unit;
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    py6 state = (py6) obj2;
                    // Unboxing means a null state value fails here with a NullPointerException,
                    // not a skipped retry.
                    if (!(Boolean) state.getValue()) {
                        Toggler.retry((Toggler) this.firstArg);
                    }
                    return unit;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    JobHolder task = (JobHolder) obj2;
                    // Emptying the slot first means only this new action receives the previous
                    // job.
                    Job previous = (Job) task.jobRef.getAndSet(null);
                    Job next = BuildersKt.launch((CoroutineScope) this.firstArg, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(previous, task, null, 3));
                    // Store the new job unless another one has been stored meanwhile.
                    do {
                        if (task.jobRef.compareAndSet(null, next)) {
                            // Returns false when another caller stored a job first; the job just
                            // launched is not stored.
                            return (Boolean) true;
                        }
                    } while (task.jobRef.get() == null);
                    return (Boolean) false;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    PathRequest input = (PathRequest) obj2;
                    Object invoke = ((PathResolver) this.firstArg).resolver.invoke(input);
                    // The resolver's result must be a File, or the cast fails; a path that does
                    // not exist gives null.
                    return ((File) invoke).exists() ? invoke : null;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    LayoutHolder holder = (LayoutHolder) this.firstArg;
                    CvTemplateController controller = (CvTemplateController) holder.controller.getValue();
                    LayoutState layout = (LayoutState) obj2;
                    float left = layout.left;
                    float top = layout.top;
                    float right = layout.right;
                    float bottom = layout.bottom;
                    // Margins come from the layout captured in this task, not from the state's
                    // current value, and are applied before the state changes.
                    controller.applyMargins(new Margins(left, top, right, bottom), layout.target);
                    MutableStateFlow state = holder.state;
                    Object current;
                    // Retry until the state update is applied atomically.
                    while (!state.compareAndSet(current = state.getValue(),
                            LayoutState.copy((LayoutState) current, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 503))) {}
                    return unit;
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    SnapshotSource source = (SnapshotSource) this.firstArg;
                    return ((Function1) obj2).invoke(((Provider) source).snapshot());
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    DetailsFragment fragment = (DetailsFragment) this.firstArg;
                    Selection selection = (Selection) obj2;
                    Set keys = DetailsFragment.keys;
                    fragment.applySelection(selection);
                    return unit;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    File first = (File) this.firstArg;
                    File second = (File) obj2;
                    xn3 store = zn3.a;
                    // Each file is paired with the store loaded from it, in argument order: first,
                    // then second.
                    return new Pair(new yn3(first, store.loadStore$purchases(first)), new yn3(second, store.loadStore$purchases(second)));
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    String accountId = (String) this.firstArg;
                    // The salt is the account id, so the same id and password always derive the
                    // same key. Changing the salt, the 100000 iterations or the 256-bit length
                    // derives a different key.
                    byte[] salt = accountId.getBytes(bg1.a);
                    PBEKeySpec spec = new PBEKeySpec((char[]) obj2, salt, 100000, 256);
                    SecretKeyFactory instance = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                    byte[] encoded = instance.generateSecret(spec).getEncoded();
                    // 256 bits gives a 32-byte key, which AES accepts as a 256-bit key.
                    return new SecretKeySpec(encoded, "AES");
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    File photo = (File) this.firstArg;
                    if (photo != null) {
                        ProfileRepositoryCompanion companion = ProfileRepository.companion;
                        // 5242880 bytes is 5 × 1024 × 1024, that is 5 MiB; files that are empty,
                        // missing or at least that size are skipped.
                        if (photo.isFile() && photo.length() > 0L && photo.length() < 5242880L) {
                            FileInputStream stream = new FileInputStream(photo);
                            byte[] bytes;
                            try {
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                byte[] chunk = new byte[8192];
                                while (true) {
                                    int read = stream.read(chunk);
                                    if (read < 0) {
                                        break;
                                    }
                                    // The size is checked again while reading because the file can
                                    // grow after the length check; reaching 5 MiB fails the read.
                                    if (buffer.size() + read >= 5242880) {
                                        throw new IOException("The saved sign-in photo is too large");
                                    }
                                    buffer.write(chunk, 0, read);
                                }
                                bytes = buffer.toByteArray();
                                // A file can shrink to nothing after its length was checked, so an
                                // empty read is an error too.
                                if (bytes.length == 0) {
                                    throw new IOException("The saved sign-in photo is empty");
                                }
                            } catch (Throwable e) {
                                try {
                                    // The original throwable is rethrown after nr.t receives the
                                    // stream and the throwable.
                                    throw e;
                                } finally {
                                    nr.t(stream, e);
                                }
                            }
                            // The stream is closed here only on the success path.
                            stream.close();
                            return bytes;
                        }
                        // Reached only for a non-null photo that failed the size or type check; a
                        // null photo returns null without logging.
                        AppLog.log("The saved sign-in photo is unavailable or too large");
                    }
                    return null;
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    CvTemplateController controller = (CvTemplateController) this.firstArg;
                    CvTemplateControllerCompanion companion2 = CvTemplateController.companion;
                    CvPreferences preferences = controller.appComponents.preferences();
                    byte[] data = (byte[]) obj2;
                    File filesDir = MyApplication.companion.getAppContext().getFilesDir();
                    String fileName = CvPreferences.readString(preferences, R.string.file_name_pdf_cv);
                    // The file name comes from preferences, so the PDF is written under whatever
                    // name that setting holds.
                    return CvPreferences.writeFile(new File(filesDir, fileName), data);
                }
                case 13:
                    ResultKt.throwOnFailure(obj);
                    ((ItemHolder) this.firstArg).bind((CvItem) obj2);
                    return unit;
                case 14: {
                    CoroutineScope scope = (CoroutineScope) this.firstArg;
                    ResultKt.throwOnFailure(obj);
                    SegOnboardActivity activity = (SegOnboardActivity) obj2;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingStep(activity, null, 0));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingStep(activity, null, 1));
                    return unit;
                }
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    ResumeImporter importer = (ResumeImporter) this.firstArg;
                    ParsedResume resume = (ParsedResume) obj2;
                    int stable = ResumeImporter.stable;
                    AdConfig adConfig = importer.adConfig;
                    CvTemplateController controller = importer.controller;
                    String email = resume.email;
                    List references = resume.references;
                    List projects = resume.projects;
                    List educations = resume.educations;
                    List careers = resume.careers;
                    // Contact and intro are started before the list sections; the sections are
                    // then written in a fixed order.
                    controller.startSectionEditing(new SectionItem(resume.name, resume.phone, resume.address, email, "", null, null, 96), MenuType.CONTACT);
                    AppComponents components = controller.appComponents;
                    controller.startSectionEditing(new SectionItem(resume.intro, null, null, null, null, null, null, 126), MenuType.INTRO);
                    SectionCounts counts = importer.sectionCounts;

                    // The number of items comes from the configured count, not from how many
                    // entries were parsed.
                    int careerCount = counts.countCareers().length;
                    ArrayList careerItems = new ArrayList<>(careerCount);
                    for (int i2 = 0; i2 < careerCount; i2++) {
                        CareerEntry entry = (CareerEntry) CollectionsKt.getOrNull(careers, i2);
                        // A null entry becomes a blank one, so every index up to the count still
                        // gets an item.
                        if (entry == null) {
                            entry = new CareerEntry("", "", "", "", "");
                        }
                        // Items are numbered from 1, so the first entry is paired with 1.
                        careerItems.add(new Pair(new SectionItem(entry.jobTitle, entry.company, "", ResumeImporter.formatDate(entry.dates), null, entry.location, entry.description, 16), Integer.valueOf(i2 + 1)));
                    }
                    IndexedAction careerAction = new IndexedAction(19);
                    CvPreferences careerPrefs = components.preferences();
                    careerPrefs.loadItems(careerItems, controller.findPendingAction(careerPrefs, MenuType.CAREER, careerItems, careerAction), null);
                    // The same per-section pattern repeats below for education, projects and
                    // references, each with its own action codes.
                    controller.dispatchSectionAction(MenuType.CAREER, RangesKt.coerceIn(careers.size(), 1, careerCount), new IndexedAction(20));

                    int educationCount = counts.countEducation().length;
                    ArrayList educationItems = new ArrayList<>(educationCount);
                    for (int i3 = 0; i3 < educationCount; i3++) {
                        EducationEntry entry2 = (EducationEntry) CollectionsKt.getOrNull(educations, i3);
                        if (entry2 == null) {
                            entry2 = new EducationEntry("", "", "", "", "", "");
                        }
                        educationItems.add(new Pair(new SectionItem(entry2.qualification, entry2.institution, entry2.subject, ResumeImporter.formatDate(entry2.dates), null, entry2.grade, entry2.description, 16), Integer.valueOf(i3 + 1)));
                    }
                    IndexedAction educationAction = new IndexedAction(21);
                    CvPreferences educationPrefs = components.preferences();
                    educationPrefs.submitItems(educationItems, controller.findPendingAction(educationPrefs, MenuType.EDUCATION, educationItems, educationAction), null);
                    controller.dispatchSectionAction(MenuType.EDUCATION, RangesKt.coerceIn(educations.size(), 1, educationCount), new IndexedAction(22));

                    controller.startSectionEditing(new SectionItem(ResumeImporter.formatDate(resume.skills), null, null, null, null, null, null, 126), MenuType.SKILLS);

                    int projectCount = counts.countProjects().length;
                    ArrayList projectItems = new ArrayList<>(projectCount);
                    for (int i4 = 0; i4 < projectCount; i4++) {
                        ProjectEntry entry3 = (ProjectEntry) CollectionsKt.getOrNull(projects, i4);
                        if (entry3 == null) {
                            entry3 = new ProjectEntry("", "");
                        }
                        projectItems.add(new Pair(new SectionItem(entry3.title, ResumeImporter.formatDate(entry3.description), null, null, null, null, null, 124), Integer.valueOf(i4 + 1)));
                    }
                    IndexedAction projectAction = new IndexedAction(23);
                    CvPreferences projectPrefs = components.preferences();
                    projectPrefs.fetchList(projectItems, controller.findPendingAction(projectPrefs, MenuType.PROJECTS, projectItems, projectAction), null);
                    controller.dispatchSectionAction(MenuType.PROJECTS, RangesKt.coerceIn(projects.size(), 1, projectCount), new IndexedAction(24));

                    controller.startSectionEditing(new SectionItem(ResumeImporter.formatDate(resume.interests), null, null, null, null, null, null, 126), MenuType.INTERESTS);

                    int referenceCount = counts.countReferences().length;
                    ArrayList referenceItems = new ArrayList<>(referenceCount);
                    for (int i5 = 0; i5 < referenceCount; i5++) {
                        ReferenceEntry entry4 = (ReferenceEntry) CollectionsKt.getOrNull(references, i5);
                        if (entry4 == null) {
                            entry4 = new ReferenceEntry("", "", "", "", "");
                        }
                        referenceItems.add(new Pair(new SectionItem(entry4.name, entry4.jobTitle, entry4.company, entry4.phone, entry4.email, null, null, 96), Integer.valueOf(i5 + 1)));
                    }
                    IndexedAction referenceAction = new IndexedAction(15);
                    CvPreferences referencePrefs = components.preferences();
                    referencePrefs.queryItems(referenceItems, controller.findPendingAction(referencePrefs, MenuType.REFERENCES, referenceItems, referenceAction), null);
                    controller.dispatchSectionAction(MenuType.REFERENCES, RangesKt.coerceIn(references.size(), 1, referenceCount), new IndexedAction(16));

                    // This flag is stored before onboarding is marked done, so both are set by the
                    // time the success state is published.
                    boolean hasName = !StringsKt.isBlank(resume.name);
                    CvPreferences settings = adConfig.preferences.getStore();
                    CvPreferences.putBooleanPref(settings, R.string.onboarding_has_imported_name_key, hasName);
                    adConfig.preferences.setOnboardingDone(true);
                    // The email is saved only when yla.N is false for it.
                    if (!StringsKt.isBlank(email)) {
                        importer.emailStore.save(email);
                    }
                    Analytics analyticsLogger = (Analytics) importer.analytics.getValue();
                    analyticsLogger.logEvent(R.string.analysis_event_resume_imported, null);
                    analyticsLogger.logResumeImported(true);
                    Job job = importer.importJob;
                    if (job != null) {
                        // The import job is cancelled before the success state is published.
                        job.cancel(null);
                    }
                    MutableStateFlow importState = importer.importState;
                    Object current;
                    String title;
                    String message;
                    String retry;
                    Status success;
                    do {
                        current = importState.getValue();
                        MyApplication.Companion app = MyApplication.companion;
                        // The strings are read again on every attempt, and the state is replaced
                        // only if no other write happened since it was read.
                        title = StringsHelper.getString(app, R.string.resume_import_success_title);
                        message = StringsHelper.getString(app, R.string.resume_import_success_subtitle);
                        retry = StringsHelper.getString(app, R.string.action_continue);
                        success = Status.DONE;
                    } while (!importState.compareAndSet(current, new ImportResult(title, message, retry, false, null, success, true)));
                    return unit;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    nd bannerView = (nd) this.firstArg;
                    cq0 ad = (cq0) obj2;
                    int d = nd.d;
                    Context context = bannerView.getContext();
                    // The activity step below runs only when the view's context is an Activity.
                    Activity activity2 = context instanceof Activity ? (Activity) context : null;
                    // Old children are removed before the new ad is attached, so the view holds at
                    // most one ad view.
                    bannerView.removeAllViews();
                    bannerView.a = ad;
                    ads_mobile_sdk.b63 bannerAd = (ads_mobile_sdk.b63) ad;
                    View adView = bannerAd.c;
                    bannerView.b = ((ads_mobile_sdk.hm1) bannerAd.e.u.a("The backing field has not yet been initialized.")).l();
                    bannerView.b();
                    if (activity2 != null) {
                        ((ads_mobile_sdk.i0) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).G.get()).a(activity2, ads_mobile_sdk.u.CREATED);
                    }
                    // Android lets a view have only one parent; addView would throw if adView were
                    // still attached elsewhere.
                    ViewParent parent2 = adView.getParent();
                    if (parent2 instanceof ViewGroup) {
                        String source = ((ads_mobile_sdk.oq) ad).getResponseInfo().b();
                        pz0 logger = ads_mobile_sdk.f11.a;
                        ads_mobile_sdk.f11.c("Banner view provided from " + source + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent2).removeView(adView);
                    }
                    bannerView.addView(adView);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw form marks this path as ending and keeps checked
            // exceptions undeclared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public SuspendTask(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * firstArg stays null until the caller sets it, as create() does.
     */
    public SuspendTask(Object second, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.secondArg = second;
    }

    /**
     * The kind is fixed at 7 for this constructor.
     */
    public SuspendTask(Continuation completion, Function1 block) {
        super(2, completion);
        this.kind = 7;
        this.secondArg = block;
    }
}
