/*
 * Supplies a Compose content lambda, selected by an integer id, that renders the welcome screen
 * for the SegWelcomeActivity held as receiver. When the composer decides the group must run,
 * invoke reads two remote-config flags, each gated by consent, to choose the title text and the
 * template image. It then remembers two click callbacks bound to the activity and passes
 * everything to Preconditions.welcomeScreen. When the group may be skipped it calls skipToGroupEnd
 * instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.ComposeView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.text.StringsKt;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity;

/**
 * Implements Function2 so Compose can call invoke with the Composer and the changed-bits Integer
 * as its two arguments.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Selects the switch branch in invoke, and so also decides what type receiver is cast to.
     */
    public final int id;
    /**
     * Captured object the chosen branch works on; for id 7 it must be a SegWelcomeActivity or the
     * cast throws ClassCastException.
     */
    public final Object receiver;

    public DispatchLambda(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    public DispatchLambda(Object receiver, int flags, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.id;
        Object result = null;
        boolean notificationsAllowed = false;
        switch (id) {
            case 7:
                {
                    SegWelcomeActivity activity = (SegWelcomeActivity) this.receiver;
                    kotlin.Lazy remoteConfig = activity.resultHandler;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    int stable = SegWelcomeActivity.DEFAULT_VALUE;
                    Composer.Companion composerCompanion = Composer.Companion;
                    // Low two bits equal to 2 mean the caller reported no change, so the composer
                    // may skip; for example changed 6 gives 6 & 3 = 2, so hasChanges is false.
                    boolean hasChanges = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The body runs only when the composer agrees the group must execute;
                    // otherwise skipToGroupEnd keeps the slot table in step without emitting the
                    // screen again.
                    if (composerImpl.shouldExecute(hasChanges, skipFlag)) {
                        // remoteConfig is a Lazy, so this call and the later getValue return the
                        // same instance, created on first access.
                        FirebaseRemoteConfig config = (FirebaseRemoteConfig) remoteConfig.getValue();
                        boolean titleEnabled = RemoteConfigKt.getBooleanValue(config, R.string.REMOTE_CONFIG_KEY_ONBOARD_WELCOME_TITLE);
                        boolean consentGranted = RemoteConfigKt.isConsentGranted();
                        String title = activity.getString(R.string.onboard_welcome_title);
                        // The fixed English title replaces the resource string only when both the
                        // flag and consent are true; the check is case-sensitive, so a resource
                        // title containing "resume" gets the resume wording and any other title
                        // gets the CV wording.
                        if (titleEnabled && consentGranted) {
                            if (StringsKt.contains(title, "resume", false)) {
                                title = "Build a resume that wins interviews";
                            } else {
                                title = "Build a CV that wins interviews";
                            }
                        }
                        FirebaseRemoteConfig templateConfig = (FirebaseRemoteConfig) remoteConfig.getValue();
                        boolean altTemplateEnabled = RemoteConfigKt.getBooleanValue(templateConfig, R.string.REMOTE_CONFIG_KEY_ONBOARD_WELCOME_ALT_CV_TEMPLATE);
                        boolean templateConsentGranted = RemoteConfigKt.isConsentGranted();
                        // The alternate template drawable is picked only when both flag and
                        // consent are true; otherwise the default drawable is used.
                        int templateImage = altTemplateEnabled && templateConsentGranted ? R.drawable.welcome_template_alt : R.drawable.welcome_template;
                        // Each changed/rememberedValue pair reads composer slots in order, so
                        // these two remember blocks must keep the same order on every composition;
                        // each lambda is rebuilt only when the activity instance changes or
                        // nothing was stored yet.
                        boolean activityChanged = composerImpl.changed(activity);
                        Object onContinue = composerImpl.rememberedValue();
                        if (activityChanged || onContinue == composerCompanion.getEmpty()) {
                            onContinue = (Function0) () -> {
                                activity.onClickContinue();
                                return Unit.INSTANCE;
                            };
                            composerImpl.updateRememberedValue(onContinue);
                        }
                        Function0 continueAction = (Function0) onContinue;
                        boolean activityChangedAgain = composerImpl.changed(activity);
                        Object onSignIn = composerImpl.rememberedValue();
                        if (activityChangedAgain || onSignIn == composerCompanion.getEmpty()) {
                            onSignIn = (Function0) () -> {
                                // Starts sign-in by handing the activity's sign-in intent to its
                                // auth client.
                                activity.getAuthClient().launch(activity.createSignInIntent());
                                return Unit.INSTANCE;
                            };
                            composerImpl.updateRememberedValue(onSignIn);
                        }
                        Preconditions.welcomeScreen(title, templateImage, continueAction, (Function0) onSignIn, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Only the id made in this version stays here; the others are in
                // src/unbuilt/java/unnamed/DispatchLambdaUncalledParts.java.
                throw new IllegalStateException("DispatchLambda id " + id + " is not in the build");
        }
    }
}
