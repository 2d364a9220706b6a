/*
 * Builds RewriteTracker objects that record one AI rewrite of a CV section, either new for a
 * request or rebuilt from a saved Bundle. The clock and id suppliers set in the constructor are
 * handed to every tracker, so the factory and its trackers share one time source and one id
 * source. parseFromBundle returns null when any field is missing, malformed or inconsistent with
 * the others, and also when reading the bundle throws. createRewriteEvent stamps the same settings
 * version string that parseFromBundle demands, and it logs the request event before returning the
 * tracker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.os.Bundle;

import java.util.Iterator;
import java.util.UUID;

import mivirio.cvbuilder.enums.MenuType;

public final class RewriteEventFactory {

    public final Analytics settings;
    /**
     * Returns the current time in epoch milliseconds as a Long; it supplies start times here and
     * is passed on to each tracker.
     */
    public final Function0 clock;
    /**
     * Returns a new random UUID string on each call; it supplies request ids for new events and is
     * passed on to each tracker.
     */
    public final Function0 idSource;

    public RewriteEventFactory(Analytics s) {
        Function0<Long> clockSource = () -> System.currentTimeMillis();
        Function0<String> idSupplier = () -> UUID.randomUUID().toString();
        // Throws NullPointerException on a null Analytics before any field is assigned.
        s.getClass();
        this.settings = s;
        this.clock = clockSource;
        this.idSource = idSupplier;
    }

    /**
     * Restores a tracker from a bundle, returning null instead of throwing for any rejected or
     * unreadable bundle.
     */
    public final RewriteTracker parseFromBundle(Bundle bundle){
        Object rewriteTracker ;
        try {
            // Only schema version 1 is accepted. A missing key reads as 0, so a bundle without it
            // is rejected, as is a null bundle.
            if (bundle != null && bundle.getLong("schema_version") == 1L) {

                String a = bundle.getString("experiment_id");
                String b = bundle.getString("variant");
                String c = bundle.getString("assignment_version");
                String d = bundle.getString("prompt_version");
                // fromWire combines the four experiment strings; a null result means there is no
                // valid assignment, and the bundle is rejected.
                ExperimentAssignment e = ExperimentAssignment.companion.fromWire(a, b, c, d);
                if (e != null) {
                    String experimentVersion = e.promptVersion;
                    String section = bundle.getString("section");
                    if(section != null){
                        // Only the two known section names survive; any other value, like a
                        // missing one, rejects the bundle.
                        if (!section.equals("personal_statement") && !section.equals("career")) {
                            section = null;
                        }

                        if(section != null){
                            String requestId = bundle.getString("request_id");
                            if(requestId != null){
                                // A request id must be 1 to 100 letters, digits, underscores or
                                // hyphens. For example, "abc_1-X" passes, while "a b" or an empty
                                // string fails.
                                if (!new Regex("[A-Za-z0-9_-]{1,100}").matches(requestId)) {
                                    requestId = null;
                                }

                                if(requestId != null){
                                    String rewriteId = bundle.getString("rewrite_id");
                                    // The rewrite id is optional, but when present it must match
                                    // the same pattern as the request id.
                                    if(rewriteId == null || new Regex("[A-Za-z0-9_-]{1,100}").matches(rewriteId)){

                                        String tracking_outcome = bundle.getString("tracking_outcome");
                                        // valueOf throws IllegalArgumentException on an unknown
                                        // outcome name, and the outer catch turns that into a null
                                        // result.
                                        RewriteOutcome outcome = tracking_outcome != null ? RewriteOutcome.valueOf(tracking_outcome) : null;
                                        boolean tracking_displayed = bundle.getBoolean("tracking_displayed");
                                        boolean tracking_applied = bundle.getBoolean("tracking_applied");
                                        boolean tracking_undone = bundle.getBoolean("tracking_undone");
                                        // Rejects inconsistent tracking state: a rewrite id must
                                        // exist exactly when the outcome is SUCCESS, displayed
                                        // needs SUCCESS, applied needs displayed, and undone needs
                                        // applied. For example, SUCCESS with no rewrite id
                                        // compares 1 != 0 and is rejected.
                                        if(((outcome == RewriteOutcome.SUCCESS ? 1 : 0) != (rewriteId == null ? 0 : 1)) || (tracking_displayed && outcome != RewriteOutcome.SUCCESS) || (tracking_applied && !tracking_displayed) || (tracking_undone && !tracking_applied)){
                                            rewriteTracker = null;
                                        } else {
                                            String prompt_hash = bundle.getString("prompt_hash");
                                            // The prompt hash is optional, but when present it
                                            // must be exactly 64 lowercase hex characters.
                                            if(prompt_hash == null || new Regex("[0-9a-f]{64}").matches(prompt_hash)){
                                                String cv_language = bundle.getString("cv_language");
                                                if (cv_language != null) {
                                                    // An unknown language name throws here; the throw is
                                                    // caught below, and the method returns null.
                                                    AppLanguage cvLanguage = AppLanguage.valueOf(cv_language);
                                                    Iterator iterator = PromptFlow.getEntries().iterator();
                                                    Object obj = null;
                                                    // Linear search for the flow whose value equals
                                                    // ui_flow. A missing or unknown ui_flow leaves obj
                                                    // null, and the bundle is rejected.
                                                    loop0: while (true) {
                                                        if (!iterator.hasNext()) {
                                                            obj = null;
                                                            break;
                                                        } else {
                                                            obj = iterator.next();
                                                            if (((PromptFlow) obj).value.equals(bundle.getString("ui_flow"))) {
                                                                break loop0;

                                                            }

                                                        }
                                                    }


                                                    PromptFlow uiFlow = (PromptFlow) obj;
                                                    // A flow that is not found rejects the bundle.
                                                    // Otherwise the bundle goes on only when the
                                                    // assignment is NONE, or when the CV is English, the
                                                    // flow is LEGACY_DIALOG and a prompt hash is
                                                    // present.
                                                    if(uiFlow == null){
                                                        rewriteTracker = null;
                                                    }else if( e == ExperimentAssignment.NONE || ((cvLanguage == AppLanguage.ENGLISH) && ((uiFlow == PromptFlow.LEGACY_DIALOG) && (prompt_hash != null)))){

                                                        // Ties the prompt version to the fixed hash
                                                        // constant. Version "v2" requires exactly that hash,
                                                        // while any other version requires a different hash
                                                        // or none, and a mismatch either way rejects the
                                                        // bundle.
                                                        if(experimentVersion.equals("v2") && !Intrinsics.areEqual(prompt_hash, "a87d35964d7417dff850373a6fdf40568a335a6542ae98106e1b9a50e1f0771b")){
                                                            rewriteTracker = null;
                                                        } else if(experimentVersion.equals("v2") || !Intrinsics.areEqual(prompt_hash, "a87d35964d7417dff850373a6fdf40568a335a6542ae98106e1b9a50e1f0771b")){


                                                            String ui_language = bundle.getString("ui_language");
                                                            if(ui_language != null){
                                                                // The UI language and the app version are cut to 100
                                                                // characters rather than rejected when they are
                                                                // longer.
                                                                String uiLanguage = StringsKt.take(ui_language, 100);
                                                                String settings_version = bundle.getString("settings_version");
                                                                if(settings_version != null){
                                                                    // Only the settings version string that
                                                                    // createRewriteEvent writes is accepted.
                                                                    if (!settings_version.equals("rewrite_v1_gpt4o_alias_defaults")) {
                                                                        settings_version = null;
                                                                    }

                                                                    if(settings_version != null){
                                                                        String app_version = bundle.getString("app_version");
                                                                        if(app_version != null){
                                                                            String appVersion = StringsKt.take(app_version, 100);
                                                                            // A missing build number reads as 0 and does not
                                                                            // reject the bundle.
                                                                            long build_number = bundle.getLong("build_number");
                                                                            AiRewriteMetadata context = new AiRewriteMetadata(requestId, section, cvLanguage, uiLanguage, uiFlow, e, prompt_hash, settings_version, appVersion, build_number);
                                                                            // This uses containsKey because getLong would
                                                                            // quietly give 0 for a missing start time.
                                                                            if(!bundle.containsKey("tracking_started_at")){
                                                                                rewriteTracker = null;
                                                                            } else {
                                                                                // The restored tracker gets the saved rewrite id,
                                                                                // outcome and three flags, and false as its last
                                                                                // argument where createRewriteEvent passes true.
                                                                                rewriteTracker = new RewriteTracker(context, bundle.getLong("tracking_started_at"), new BridgeFunction(2,this,RewriteEventFactory.class,"emit","emit(Ljava/lang/String;Landroid/os/Bundle;)V",0, 0), this.clock, this.idSource, rewriteId, outcome, tracking_displayed, tracking_applied, tracking_undone, false);
                                                                            }
                                                                        } else {
                                                                            rewriteTracker = null;
                                                                        }
                                                                    } else {
                                                                        rewriteTracker = null;
                                                                    }
                                                                } else {
                                                                    rewriteTracker = null;
                                                                }
                                                            } else {
                                                                rewriteTracker = null;
                                                            }
                                                        } else {
                                                            rewriteTracker = null;
                                                        }
                                                    } else {
                                                        rewriteTracker = null;
                                                    }

                                                } else {
                                                    rewriteTracker = null;
                                                }
                                            } else {
                                                rewriteTracker = null;
                                            }
                                        }

                                    } else {
                                        rewriteTracker = null;
                                    }
                                } else {
                                    rewriteTracker = null;
                                }
                            } else {
                                rewriteTracker = null;
                            }
                        } else {
                            rewriteTracker = null;
                        }
                    } else {
                        rewriteTracker = null;
                    }
                } else {
                    rewriteTracker = null;
                }

            } else {
                rewriteTracker = null;
            }
                                                                    } catch (Throwable throwable) {
                                                                        // Any exception thrown above is wrapped as a failure
                                                                        // value, which is mapped to null below.
                                                                        rewriteTracker = ResultKt.createFailure(throwable);
                                                                    }

        // Collapses the failure wrapper, so callers only see a tracker or null.
        if(rewriteTracker instanceof Result.Failure){
            rewriteTracker = null;
        }
        return (RewriteTracker) rewriteTracker;
    }

    /**
     * Starts a tracker for a new rewrite request. flow, cvLanguage and uiLanguage must be
     * non-null, and promptResult must be non-null too because its fields are read directly.
     */
    public final RewriteTracker createRewriteEvent(MenuType flow, AppLanguage cvLanguage, String uiLanguage, PromptFlow uiFlow, PromptResult promptResult) {
        flow.getClass();
        cvLanguage.getClass();
        uiLanguage.getClass();
        String section;
        // Only the INTRO and CAREER flows map to a section; every other MenuType returns null and
        // logs nothing.
        switch (flow) {
            case INTRO:
                section = "personal_statement";
                break;
            case CAREER:
                section = "career";
                break;
            default:
                return null;
        }

        Function0 idSource = this.idSource;
        // Each call draws a new request id from idSource. It stores the same fixed settings
        // version that parseFromBundle requires, along with a fixed app version and build number.
        AiRewriteMetadata context = new AiRewriteMetadata((String)idSource.invoke(), section, cvLanguage, StringsKt.take(uiLanguage, 100), uiFlow, promptResult.assignment, promptResult.promptHash, "rewrite_v1_gpt4o_alias_defaults", "18.02.06", 590L);
        Function0 clock = this.clock;
        // The start time is the clock's current value, with no rewrite id, no outcome and all
        // three flags false. parseFromBundle's consistency check accepts exactly this combination.
        RewriteTracker tracker =  new RewriteTracker(context, ((Number) clock.invoke()).longValue(), new BridgeFunction(2,this,RewriteEventFactory.class,"emit","emit(Ljava/lang/String;Landroid/os/Bundle;)V",0, 1), clock, idSource, null, null, false, false, false, true);
        // The request event is logged once, with no extra bundle, before the tracker is returned.
        tracker.logEvent("ai_rewrite_requested", null);
        return tracker;

    }

}
