// Moved out of the build (s5w2): AppValueSupplier's kinds that nothing in the build constructs (0-6, 18-28 and the
// default: RevenueCat serializer descriptors, the image-loader registry, app state, CV user properties, the photo
// file). The kinds still built (7-17, the templates' colours ColorPalette's lazies take) stay in
// src/main/java/unnamed/AppValueSupplier.java.
package unnamed;

import android.graphics.Color;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mivirio.cvbuilder.AppState;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

/**
 * Chooses its value by the kind fixed at construction; invoke rebuilds or refetches the value on
 * every call, except case 5, which reuses an instance kept in a shared registry.
 */
public final class AppValueSupplierUncalledParts implements li4 {
    public final int kind;

    public AppValueSupplierUncalledParts(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only the kinds listed below have cases; every other kind, including 7 to 17 and
        // negatives, falls to default and gets the File.
        switch (this.kind) {
            case 0:
                // The serial names and the annotation array are parallel, one slot per name, three
                // here, and every annotation slot is null.
                return epa.z("com.revenuecat.purchases.paywalls.components.CountdownComponent.CountFrom", ta2.values(), new String[]{"days", "hours", "minutes"}, new Annotation[][]{null, null, null});
            case 1: {
                oj2[] pathTypes = oj2.values();
                // Unlike cases 0, 2 and 3, this passes only the qualified name and the enum values
                // to r72, with no serial names or annotations.
                return new r72("com.revenuecat.purchases.customercenter.CustomerCenterConfigData.HelpPath.PathType", pathTypes);
            }
            case 2:
                return epa.z("com.revenuecat.purchases.customercenter.events.CustomerCenterDisplayMode", qj2.values(), new String[]{"full_screen"}, new Annotation[][]{null});
            case 3:
                // Two serial names paired with two null annotation slots, kept the same length as
                // in case 0.
                return epa.z("com.revenuecat.purchases.customercenter.events.CustomerCenterEventType", sj2.values(), new String[]{"customer_center_impression", "customer_center_survey_option_chosen"}, new Annotation[][]{null, null});
            case 4:
                return fg5.T(mg9.c);
            case 5: {
                mg9 registry = mg9.c;
                // Fast path: a hit in registry.a returns without taking any lock; a missing entry,
                // or one that is not an lo0, gives null and moves on to the locked path.
                Object cached = ((ConcurrentHashMap) registry.a).get(lo0.class.getName());
                lo0 instance = cached instanceof lo0 ? (lo0) cached : null;
                if (instance == null) {
                    // Holding the lock on registry.b means two concurrent misses here cannot both
                    // build and publish an lo0.
                    synchronized ((ConcurrentHashMap) registry.b) {
                        String name = lo0.class.getName();
                        ConcurrentHashMap instances = (ConcurrentHashMap) registry.b;
                        // Re-reads under the lock because another thread may have stored the
                        // instance between the fast read and getting the lock.
                        Object found = instances.get(name);
                        if (found == null) {
                            // The four constructor parts are each taken from the same registry, in
                            // this order, and yk is given the registry and 23.
                            ak8 storage = fg5.S(registry);
                            yk loader = new yk(registry, 23);
                            zx7 config = fg5.Q(registry);
                            sj8 dispatcher = fg5.L(registry);
                            found = new lo0(storage, loader, config, dispatcher);
                            // putIfAbsent returns any value already stored under the name, and
                            // that value is kept instead of the new one, so callers share a single
                            // instance.
                            Object existing = instances.putIfAbsent(name, found);
                            if (existing != null) {
                                found = existing;
                            }
                        }
                        // A stored entry that is not an lo0 makes this cast throw
                        // ClassCastException.
                        instance = (lo0) found;
                    }
                }
                return instance;
            }
            case 6:
                // Cases 6 and 21 both return AppState.current as read at call time.
                return AppState.current;
            case 18:
                // Cases 18 and 19 build a fresh object on every call, so no two callers share one;
                // the PendingFlags starts with both flags false.
                return new BannerFactory(2);
            case 19:
                return new PendingFlags(false, false);
            case 20:
                return wnb.a;
            case 21:
                return AppState.current;
            case 22: {
                AppState appState = AppState.INSTANCE;
                return AppState.getRepository();
            }
            case 23: {
                AppState appState = AppState.INSTANCE;
                // Goes through getPreferences on each call, so the result follows any change to
                // AppState's preferences between calls.
                return AppState.getPreferences().getCurrent();
            }
            case 24: {
                AppState appState = AppState.INSTANCE;
                // Boxed into a Boolean: true only when the selection name is exactly "default"
                // under String.equals, which is case-sensitive.
                return AppState.getPreferences().selection.getName().equals("default");
            }
            case 25: {
                AppState appState = AppState.INSTANCE;
                String selectedId = AppState.getSelectedId();
                // With no selected id the name is fixed at "default" and preferences are not read:
                // a null id yields SelectionState(null, "default"), while id "x" yields
                // SelectionState("x", the current selection name).
                String selectionName = selectedId == null ? "default" : AppState.getPreferences().selection.getName();
                return new SelectionState(selectedId, selectionName);
            }
            case 26: {
                AppState appState = AppState.INSTANCE;
                return AppState.getSession();
            }
            case 27:
                return z62.e(MyApplication.Companion.getAppContext());
            case 28: {
                // Builds the user properties describing the current CV
                Object valueFilter = CvUserProperties.VALUE_FILTER;
                AppState appState = AppState.INSTANCE;
                CvData cv = AppState.getCv();
                SectionIds sectionIds = AppState.getSectionIds();
                // userProperties wraps the CV with its section ids; the loops below read ids from
                // userProperties.sectionIds rather than from the local sectionIds.
                CvUserProperties userProperties = new CvUserProperties(cv, sectionIds);
                Map properties = userProperties.getProperties();
                // LinkedHashMap keeps the kept entries in the iteration order of getProperties.
                Map portableProperties = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // An entry survives only when its key is in TRACKED_KEYS and
                    // VALUE_FILTER.isPortable accepts its value; failing either check drops it,
                    // and an empty source map yields an empty map.
                    if (CvUserProperties.TRACKED_KEYS.contains(key) && CvUserProperties.VALUE_FILTER.isPortable(value)) {
                        portableProperties.put(entry.getKey(), entry.getValue());
                    }
                }
                io7[] lifecyclePairs = new io7[2];
                lifecyclePairs[0] = new io7("lifecycle_is_first_start", cv.isFirstStart());
                lifecyclePairs[1] = new io7("lifecycle_is_first_session", cv.isFirstSession());
                // baseProperties is built from the filtered entries and the two lifecycle pairs,
                // and is combined with the CV-specific map only at the return.
                LinkedHashMap baseProperties = al6.M0(portableProperties, al6.H0(lifecyclePairs));
                jj6 cvProperties = new jj6();
                // Stores the name() of the CvLanguage constant that fromOrdinalOrEnglish gives for
                // the stored ordinal, not the ordinal itself.
                cvProperties.put("cv_language", CvLanguage.Companion.fromOrdinalOrEnglish(cv.getLanguageOrdinal()).name());
                cvProperties.put("contact_info", CvUserProperties.entryFields(cv.getContactInfo(), "name", "email", "mobile", "address", "date_of_birth"));
                cvProperties.put("extra_contact_info", CvUserProperties.extraContactInfo(cv.getExtraContactInfo()));
                // Only the visibility map's values, taken as an Iterable, reach al6.P0; its keys
                // are not passed.
                cvProperties.put("contact_info_visibility", al6.P0((Iterable) userProperties.getContactVisibility().values()));
                cvProperties.put("personal_statement", cv.getPersonalStatement().text);
                cvProperties.put("key_skills", cv.getKeySkills().text);
                cvProperties.put("interests", cv.getInterests().text);
                cvProperties.put("cv_template_name", cv.getTemplate().name());
                cvProperties.put("cv_template_color", cv.getTemplateColor());
                cvProperties.put("cv_page_size", cv.getPageSize().name());
                cvProperties.put("cv_page_size_has_been_selected", cv.isPageSizeSelected());
                cvProperties.put("cv_settings", CvUserProperties.settingsMap(cv.getSettings()));
                cvProperties.put("cv_section_order", lic.O((Iterable) cv.getSectionOrder()));
                // The five counts come from the CV's own getters, separately from the id arrays
                // the loops below walk.
                cvProperties.put("num_career_sections", Integer.valueOf(cv.getCareerSectionCount()));
                cvProperties.put("num_education_sections", Integer.valueOf(cv.getEducationSectionCount()));
                cvProperties.put("num_project_sections", Integer.valueOf(cv.getProjectSectionCount()));
                cvProperties.put("num_user_named_sections", Integer.valueOf(cv.getUserNamedSectionCount()));
                cvProperties.put("num_reference_sections", Integer.valueOf(cv.getReferenceSectionCount()));
                SectionIds layout = userProperties.sectionIds;
                // Each row of careerIds is one section's id array; the number starts at 0 and is
                // raised before use, so sections are passed 1, 2, 3 in array order, and an empty
                // array adds no keys.
                int[][] careerIds = layout.getCareer();
                int careerLength = careerIds.length;
                int careerIndex = 0;
                int careerNumber = 0;
                while (careerIndex < careerLength) {
                    int nextNumber = careerNumber + 1;
                    cvProperties.put(jab.m(nextNumber, "career_section_"), CvUserProperties.sectionFields(cv.getCareerSection(careerIds[careerIndex]), "company", "job_title", "intro", "description"));
                    careerIndex++;
                    careerNumber = nextNumber;
                }
                // Education, project, user-named and reference sections repeat the career loop,
                // each with its own prefix and counter, so numbering restarts at 1 for each kind.
                int[][] educationIds = layout.getEducation();
                int educationLength = educationIds.length;
                int educationIndex = 0;
                int educationNumber = 0;
                while (educationIndex < educationLength) {
                    int nextNumber = educationNumber + 1;
                    cvProperties.put(jab.m(nextNumber, "education_section_"), CvUserProperties.sectionFields(cv.getEducationSection(educationIds[educationIndex]), "institution", "qualification", "grade", "description"));
                    educationIndex++;
                    educationNumber = nextNumber;
                }
                int[][] projectIds = layout.getProject();
                int projectLength = projectIds.length;
                int projectIndex = 0;
                int projectNumber = 0;
                while (projectIndex < projectLength) {
                    int nextNumber = projectNumber + 1;
                    cvProperties.put(jab.m(nextNumber, "project_section_"), CvUserProperties.sectionFields(cv.getProjectSection(projectIds[projectIndex]), "title", "description"));
                    projectIndex++;
                    projectNumber = nextNumber;
                }
                int[][] userNamedIds = layout.getUserNamed();
                int userNamedLength = userNamedIds.length;
                int userNamedIndex = 0;
                int userNamedNumber = 0;
                while (userNamedIndex < userNamedLength) {
                    int nextNumber = userNamedNumber + 1;
                    cvProperties.put(jab.m(nextNumber, "user_named_section_"), CvUserProperties.entryFields(cv.getUserNamedSection(userNamedIds[userNamedIndex]), "title", "description"));
                    userNamedIndex++;
                    userNamedNumber = nextNumber;
                }
                int[][] referenceIds = layout.getReference();
                int referenceLength = referenceIds.length;
                int referenceIndex = 0;
                int referenceNumber = 0;
                while (referenceIndex < referenceLength) {
                    int nextNumber = referenceNumber + 1;
                    cvProperties.put(jab.m(nextNumber, "reference_section_"), CvUserProperties.entryFields(cv.getReferenceSection(referenceIds[referenceIndex]), "name", "job_title", "company", "mobile", "email"));
                    referenceIndex++;
                    referenceNumber = nextNumber;
                }
                // These three visibilities are constants, email and mobile true and address false,
                // whatever the CV holds.
                io7[] visibilityPairs = new io7[3];
                Boolean visible = Boolean.TRUE;
                visibilityPairs[0] = new io7("hosted_cv_contact_visibilities_email", visible);
                visibilityPairs[1] = new io7("hosted_cv_contact_visibilities_mobile", visible);
                visibilityPairs[2] = new io7("hosted_cv_contact_visibilities_address", Boolean.FALSE);
                cvProperties.put("hosted_cv_contact_visibilities", al6.H0(visibilityPairs));
                // The CV-specific map is finished with b() and combined with baseProperties to
                // form the result.
                return al6.M0(baseProperties, cvProperties.b());
            }
            default: {
                MyApplication.Companion app = MyApplication.Companion;
                // The context is fetched twice, once for the files directory and once to resolve
                // the file_name_add_photo string; constructing the File only forms a path and
                // creates nothing on disk.
                File filesDir = app.getAppContext().getFilesDir();
                String fileName = app.getAppContext().getString(R.string.file_name_add_photo);
                return new File(filesDir, fileName);
            }
        }
    }
}
