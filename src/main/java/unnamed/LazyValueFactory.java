/*
 * Acts as a zero-argument function whose result is picked by the integer fixed at construction.
 * Most selectors return an application service from AppServices. A few build a new object on each
 * call (a list of phrase matchers, a map holder, a Paint), and others show an error, check a
 * permission or read a config flag. Several selectors return the same service, and a selector with
 * no case of its own, such as 2, gets the remote config from the default branch.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public final class LazyValueFactory implements Function0<Object> {
    /**
     * Read by invoke on every call, so one instance always yields the same kind of result.
     */
    public final int type;

    public LazyValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return AppServices.getCredentialProvider();
            case 1:
                return AppServices.getConfigDispatcher();
            case 3:
                // Fixed phrases, most listed in both spaced and hyphenated spellings so that each
                // variant gets its own matcher.
                Iterable iterable =
                        (Iterable) ArraysKt.asList(new String[] { "110%", "adaptable", "ambitious", "aspirational",
                                "business minded", "business-minded", "career oriented", "career-oriented",
                                "client focussed", "client-focussed", "collaborative", "confident", "detail oriented",
                                "detail-oriented", "determined", "disruptive", "dynamic", "energetic", "enthusiastic",
                                "excellent communicator", "fast learner", "fast-learner", "forward thinking",
                                "forward-thinking", "game changer", "game-changer", "goal orientated", "goal-orientated",
                                "go-getter", "go-to person", "guru", "hard worker", "hardworking", "hard working",
                                "hard-working", "honest", "innovative", "loyal", "motivated", "move the needle",
                                "multi-tasker", "multi-tasking", "ninja", "not your typical", "outside the box",
                                "outside-the-box", "passionate", "people person", "people-person", "proactive",
                                "pro-active", "problem solver", "problem-solver", "proven track record", "punctual",
                                "reliable", "results driven", "results-driven", "results focused", "results-focused",
                                "rockstar", "self-motivated", "self-starter", "strong communicator", "strong work ethic",
                                "synergy", "think outside the box", "thought leader", "thought-leader",
                                "thought leadership", "team player", "team-player", "team spirited", "team-spirited",
                                "versatile", "visionary", "well organised", "wheelhouse", "works well under pressure" });
                // Pre-sizes the list to the phrase count; the 10 is used only when the size cannot
                // be read.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object entry : iterable) {
                    String text = (String) entry;
                    // Escaping makes characters such as % and - match literally, and IGNORE_CASE
                    // lets "Team Player" match "team player". The pattern has no word boundaries,
                    // so "guru" also matches inside "gurus". Each pair keeps the original phrase
                    // next to its pattern.
                    arrayList.add(new Pair(text, new Regex("" + Regex.Companion.escape(text) + "", RegexOption.IGNORE_CASE)));
                }
                return arrayList;
            case 4:
                return AppServices.getTaskExecutor();
            case 5:
                return AppServices.fetchRequest;
            case 6:
                return AppServices.getCredentialProvider();
            case 7:
                // The error message is the only effect; the value returned is Unit.
                Toasts.showError(R.string.error_restore_payment);
                return Unit.INSTANCE;
            case 8:
                return AppServices.getConfigDispatcher();
            case 9:
                return AppServices.getRemoteConfig();
            case 10:
                return AppServices.fetchRequestConfig;
            case 11:
                return AppServices.getCurrentUserId();
            case 12:
                // Each call gets a fresh empty insertion-ordered map, so holders are never shared
                // between calls.
                return new MapHolder(new LinkedHashMap());
            case 13:
                return AppServices.getConfigDispatcher();
            case 14:
                // Boxed Boolean read from the remote-config flag under this key.
                return RemoteConfigKt.isFlagEnabled(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_SECTIONS_SPECIFIC_COPY);
            case 15:
                return AppServices.getRemoteConfig();
            case 16:
            case 17:
            case 18:
                // Three selectors share this branch, and each call builds a new default Paint.
                return new Paint();
            case 19:
            case 20:
                return Unit.INSTANCE;
            case 21:
                // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the
                // notification permission is already granted.
                return MyApplication.companion.getAppContext().checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
            case 22:
                return AppServices.getConfigDispatcher();
            case 23:
                return AppServices.getRemoteConfig();
            case 24:
                return Boolean.FALSE;
            case 25:
                return AppServices.getConfigDispatcher();
            case 26:
            case 27:
                return Unit.INSTANCE;
            default:
                return AppServices.getRemoteConfig();
        }
    }
}
