/*
 * Writes a parsed resume into the app's CV sections and marks the import done, packaged as a
 * coroutine body that switches on kind. invoke asks create for a fresh runner carrying the same
 * receiver and arg, then calls invokeSuspend on it with Unit. The body has no suspension point, so
 * the whole write finishes inside that one call. receiver is the SegResumeImportViewModel whose
 * featureFlags, preference writers, settings, store, logger, import job and UI state flow are
 * updated, and arg is the ResumeData read from. Each method accepts only kind 16 and throws
 * IllegalStateException for any other value.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

/**
 * Each instance runs one of eighteen coroutine bodies, chosen by kind. The runtime types of
 * receiver and arg depend on kind. Only kind 16 (the resume import's write step) is built in this
 * version; the other kinds stand in src/unbuilt/java/unnamed/SuspendedTaskRunnerUncalledParts.java.
 */
public final class SuspendedTaskRunner extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * For kind 16 this must be a ResumeData, or the casts in create and invokeSuspend throw
     * ClassCastException.
     */
    public final Object arg;
    /**
     * For kind 16 this must be a SegResumeImportViewModel, and create copies this field into the
     * new runner.
     */
    public Object receiver;

    public SuspendedTaskRunner(Object receiver, Object arg, Continuation continuation, int tag) {
        super(2, continuation);
        this.kind = tag;
        this.receiver = receiver;
        this.arg = arg;
    }

    /**
     * Returns a fresh runner with the same kind and inputs, bound to the new continuation.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Only this.receiver and this.arg are carried over, so the copy's receiver is the view
        // model and not the scope handed to invoke.
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 16:
                SuspendedTaskRunner suspendedTaskRunner16 = new SuspendedTaskRunner((SegResumeImportViewModel) this.receiver, (ResumeData) arg, continuation, 16);
                return suspendedTaskRunner16;
            default:
                throw new IllegalStateException("SuspendedTaskRunner kind " + kind + " is not built");
        }
    }

    /**
     * Starts the body. The scope argument is cast to CoroutineScope, so any other object throws
     * ClassCastException before any work starts. The fresh runner from create then runs with Unit
     * as its incoming result, and Unit is returned.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 16:
                Continuation continuation18 = (Continuation) continuation;
                ((SuspendedTaskRunner) create((CoroutineScope) coroutineScope, continuation18)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException("SuspendedTaskRunner kind " + kind + " is not built");
        }
    }

    /**
     * Performs the import in a fixed order: contact, intro, career, education, skills, projects,
     * interests and references sections, then the name and imported flags, the address lookup,
     * analytics, cancelling the import job and finally the DONE UI state. Because the UI state is
     * published last, an exception in any earlier step leaves the screen in its previous state,
     * while the writes made before the failure have already happened.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object arg = this.arg;
            switch (kind) {
                case 16:
                    // A failed incoming result is rethrown here, before anything is written.
                    ResultKt.throwOnFailure(result);
                    SegResumeImportViewModel segResumeImportViewModel = (SegResumeImportViewModel) this.receiver;
                    ResumeData resumeImportData = (ResumeData) arg;
                    // Despite the local name, this holds getAddress(). It fills the contact's
                    // fourth field and, when not blank, is the key passed to store.search.
                    String email = resumeImportData.getAddress();
                    List references = resumeImportData.getReferences();
                    List projects = resumeImportData.getProjects();
                    List education = resumeImportData.getEducation();
                    List career = resumeImportData.getExperience();
                    // Contact row: name, email, phone, address, then three empty strings.
                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.CONTACT, new ContactInfoDetails(resumeImportData.getName(), resumeImportData.getEmail(), resumeImportData.getPhoneNumber(), email, "", "", ""));
                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.INTRO, new ContactInfoDetails(resumeImportData.getPersonalStatement(), "", "", "", "", "", ""));
                    SectionIndexProvider sectionIndexProvider = segResumeImportViewModel.repository;

                    // Fill every career slot, padding missing entries with blank ones.
                    int careerCount = sectionIndexProvider.getCareerIndexes().length;
                    ArrayList careerRows = new ArrayList<>(careerCount);
                    int careerIndex = 0;
                    while (careerIndex < careerCount) {
                        // getOrNull returns null past the end of the imported list, and entries at
                        // position careerCount or beyond are never read. Example: with 3 career
                        // indexes and 1 imported job, the rows become (job, 1), (blank, 2),
                        // (blank, 3). With 5 imported jobs, only the first 3 are written.
                        ExperienceItem careerEntry = (ExperienceItem) CollectionsKt.getOrNull(career, careerIndex);
                        if (careerEntry == null) {
                            careerEntry = new ExperienceItem("", "", "", "", "");
                        }
                        // Row layout: employer, job title, empty, bullet-cleaned details, empty,
                        // start date, end date.
                        ContactInfoDetails careerRow = new ContactInfoDetails(careerEntry.getEmployer(), careerEntry.getJobTitle(), "", SegResumeImportViewModel.cleanBulletLines(careerEntry.getDetails()), "", careerEntry.getStartDate(), careerEntry.getEndDate());
                        // Incrementing before the add makes the paired position 1-based, so the
                        // first row carries 1.
                        careerIndex++;
                        careerRows.add(new kotlin.Pair(careerRow, Integer.valueOf(careerIndex)));
                    }
                    Function0<Unit> careerCallback = () -> Unit.INSTANCE;
                    // The padded list is passed whole, so every slot, including one with no
                    // imported entry, is given a row.
                    segResumeImportViewModel.featureFlags.getRepositories().getPreferenceWriter().saveCareerSections(careerRows, careerCallback, null);
                    // coerceIn clamps the imported count into 1..careerCount. For example, 0
                    // imported with 3 slots gives 1, and 5 imported with 3 slots gives 3. If
                    // getCareerIndexes() is empty, the range 1..0 is empty and coerceIn throws
                    // IllegalArgumentException after the save above has already run.
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.CAREER, RangesKt.coerceIn(career.size(), 1, careerCount), () -> Unit.INSTANCE);

                    int educationCount = sectionIndexProvider.getEducationIndexes().length;
                    ArrayList educationRows = new ArrayList<>(educationCount);
                    int educationIndex = 0;
                    while (educationIndex < educationCount) {
                        EducationItem educationEntry = (EducationItem) CollectionsKt.getOrNull(education, educationIndex);
                        if (educationEntry == null) {
                            educationEntry = new EducationItem("", "", "", "", "", "");
                        }
                        // Row layout: school, qualification, grade, bullet-cleaned details, empty,
                        // start date, end date. A missing entry becomes six empty strings.
                        ContactInfoDetails educationRow = new ContactInfoDetails(educationEntry.getSchool(), educationEntry.getQualification(), educationEntry.getGrade(), SegResumeImportViewModel.cleanBulletLines(educationEntry.getDetails()), "", educationEntry.getStartDate(), educationEntry.getEndDate());
                        educationIndex++;
                        educationRows.add(new kotlin.Pair(educationRow, Integer.valueOf(educationIndex)));
                    }
                    Function0<Unit> educationCallback = () -> Unit.INSTANCE;
                    segResumeImportViewModel.featureFlags.getRepositories().getPreferenceWriter().saveEducationSections(educationRows, educationCallback, null);
                    // Same clamp as for career: the count is held between 1 and the number of
                    // education indexes, and that number must be at least 1.
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.EDUCATION, RangesKt.coerceIn(education.size(), 1, educationCount), () -> Unit.INSTANCE);

                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.SKILLS, new ContactInfoDetails(SegResumeImportViewModel.cleanBulletLines(resumeImportData.getKeySkills()), "", "", "", "", "", ""));

                    int projectCount = sectionIndexProvider.getProjectIndexes().length;
                    ArrayList projectRows = new ArrayList<>(projectCount);
                    int projectIndex = 0;
                    while (projectIndex < projectCount) {
                        ProjectItem projectEntry = (ProjectItem) CollectionsKt.getOrNull(projects, projectIndex);
                        if (projectEntry == null) {
                            projectEntry = new ProjectItem("", "");
                        }
                        ContactInfoDetails projectRow = new ContactInfoDetails(projectEntry.getProjectTitle(), SegResumeImportViewModel.cleanBulletLines(projectEntry.getProjectDetails()), "", "", "", "", "");
                        projectIndex++;
                        projectRows.add(new kotlin.Pair(projectRow, Integer.valueOf(projectIndex)));
                    }
                    Function0<Unit> projectCallback = () -> Unit.INSTANCE;
                    segResumeImportViewModel.featureFlags.getRepositories().getPreferenceWriter().saveProjectSections(projectRows, projectCallback, null);
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.PROJECTS, RangesKt.coerceIn(projects.size(), 1, projectCount), () -> Unit.INSTANCE);

                    segResumeImportViewModel.featureFlags.onSectionStarted(MenuType.INTERESTS, new ContactInfoDetails(SegResumeImportViewModel.cleanBulletLines(resumeImportData.getInterests()), "", "", "", "", "", ""));

                    int referenceCount = sectionIndexProvider.getReferenceIndexes().length;
                    ArrayList referenceRows = new ArrayList<>(referenceCount);
                    int referenceIndex = 0;
                    while (referenceIndex < referenceCount) {
                        ReferenceItem referenceEntry = (ReferenceItem) CollectionsKt.getOrNull(references, referenceIndex);
                        if (referenceEntry == null) {
                            referenceEntry = new ReferenceItem("", "", "", "", "");
                        }
                        // Reference fields are copied without bullet cleaning, in the order full
                        // name, job title, employer, phone, email.
                        ContactInfoDetails referenceRow = new ContactInfoDetails(referenceEntry.getFullName(), referenceEntry.getJobTitle(), referenceEntry.getEmployer(), referenceEntry.getPhoneNumber(), referenceEntry.getEmail(), "", "");
                        referenceIndex++;
                        referenceRows.add(new kotlin.Pair(referenceRow, Integer.valueOf(referenceIndex)));
                    }
                    LazyValueFactory referenceCallback = new LazyValueFactory(26);
                    segResumeImportViewModel.featureFlags.getRepositories().getPreferenceWriter().saveReferenceSections(referenceRows, (Function0) referenceCallback, null);
                    segResumeImportViewModel.featureFlags.registerSectionCallback(MenuType.REFERENCES, RangesKt.coerceIn(references.size(), 1, referenceCount), (Function0) new LazyValueFactory(27));

                    // A name that is empty or only whitespace counts as not imported.
                    boolean hasName = !StringsKt.isBlank(resumeImportData.getName());
                    ProfileSettingsSink profileSettings = segResumeImportViewModel.settings.repository.getPreferenceWriter();
                    profileSettings.putBooleanPref(R.string.onboarding_has_imported_name_key, hasName);
                    profileSettings.putBooleanPref(R.string.resume_imported_key, true);
                    // A blank imported address starts no address lookup.
                    if (!StringsKt.isBlank(email)) {
                        segResumeImportViewModel.store.search(email);
                    }
                    Analytics analyticsLogger = (Analytics) segResumeImportViewModel.lazyLogger.getValue();
                    analyticsLogger.logEvent(R.string.analysis_event_resume_imported, null);
                    analyticsLogger.logResumeImported(true);
                    // A stored import job is cancelled only after all sections and flags are
                    // written. When importJob is null, nothing is cancelled.
                    Job job2 = segResumeImportViewModel.importJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    // The loop rereads the flow value and retries compareAndSet until no other
                    // writer has changed it in between. The new state does not depend on the old
                    // one, so once the swap succeeds the effect matches a plain set. The three
                    // strings are resolved from the application context again on each attempt.
                    MutableStateFlow uiStateFlow = segResumeImportViewModel._uiState;
                    while (true) {
                        Object current = uiStateFlow.getValue();
                        boolean replaced = uiStateFlow.compareAndSet(current, new ImportUiState(MyApplication.companion.getAppContext().getString(R.string.resume_import_success_title), MyApplication.companion.getAppContext().getString(R.string.resume_import_success_subtitle), MyApplication.companion.getAppContext().getString(R.string.action_continue), false, null, ImportStatus.DONE, true));
                        if (replaced) {
                            break;
                        }
                    }
                    return unit;
                default:
                    throw new IllegalStateException("SuspendedTaskRunner kind " + kind + " is not built");
            }
        } catch (Throwable thrown) {
            // Every failure, including the IllegalStateException for an unsupported kind, leaves
            // through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is demanded, and
        // the erased cast lets the original Throwable propagate untouched. The RuntimeException
        // return type only lets callers write throw, so the compiler knows control ends there.
        throw (T) thrown;
    }
}
