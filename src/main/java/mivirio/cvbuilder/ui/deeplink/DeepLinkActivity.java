/*
 * Maps an incoming deep-link URI to one of the known section keys, then either starts background
 * work or closes the activity. onCreate gathers the URI's path segments followed by its host,
 * trims and US-lower-cases each, and stores the first one found in sectionTitles in section. If a
 * section matched, or this activity is the task root, it launches a coroutine on the IO dispatcher
 * in its lifecycle scope. It uses ForegroundLinkTask when the process lifecycle is at least
 * STARTED and IndexedSuspendLambda otherwise, passing this activity to each. Otherwise it finishes
 * at once.
 */
package mivirio.cvbuilder.ui.deeplink;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mivirio.cvbuilder.R;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ForegroundLinkTask;
import unnamed.IndexedSuspendLambda;
import unnamed.LazyValueFactory;

// Deep link handling in a minimalist activity
public final class DeepLinkActivity extends ComponentActivity {
    /**
     * Null when no segment or host matched; assigned in onCreate before either task is launched
     * with this activity.
     */
    public String section;

    /**
     * Keys are lower-case and hyphenated because lookups use the trimmed, lower-cased segment, so
     * a segment " Key-Skills" matches "key-skills"; values are string resource ids.
     */
    public static final Map sectionTitles = MapsKt.mapOf(
            new Pair("contact-info", R.string.menu_contact),
            new Pair("intro", R.string.menu_intro),
            new Pair("career", R.string.menu_career),
            new Pair("education", R.string.menu_edu),
            new Pair("key-skills", R.string.menu_skills),
            new Pair("projects", R.string.menu_projects),
            new Pair("user-named", R.string.menu_user_named),
            new Pair("interests", R.string.menu_interests),
            new Pair("references", R.string.menu_references)
    );

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public final Lazy lazyFirst = LazyKt.lazy(new LazyValueFactory(14));

    public final Lazy lazySecond = LazyKt.lazy(new LazyValueFactory(5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String linkPath = null;
        Uri data = getIntent().getData();
        if (data != null) {
            linkPath = data.getHost();
        }
        // With no URI data, both the host and the segment lists fall back to an empty list instead of
        // null, so the loop needs no null checks.
        Collection nonPathSegmentsSet = (Collection)(linkPath != null ? SetsKt.setOf(linkPath) : CollectionsKt.emptyList());

        List menuList = data != null ? data.getPathSegments() : null;
        String cleanedList = null;
        List lastPathSegmentsList = menuList != null ? menuList : CollectionsKt.emptyList();
        List lastPathSegmentsAsList = CollectionsKt.plus((Collection) lastPathSegmentsList, (Iterable) nonPathSegmentsSet);

        for (Object segment : lastPathSegmentsAsList) {
            String clean = StringsKt.trim((CharSequence) segment).toString();
            // A fixed locale keeps lower-casing the same on every device; under a Turkish locale,
            // for example, "I" would not become "i".
            Locale locale = Locale.US;
            String cleaned = clean.toLowerCase(locale);
            if (sectionTitles.containsKey(cleaned)) {
                cleanedList = cleaned;
                break;
            }
        }

        this.section = cleanedList;
        // A root activity continues even with a null section.
        if (this.section != null || this.isTaskRoot()) {
            // The app process is already at least started
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ForegroundLinkTask(this, null, 9));
            } else {
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IndexedSuspendLambda(this, null, 8));
            }
        } else {
            this.finish();
        }
    }
}
