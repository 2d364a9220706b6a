package mivirio.cvbuilder.ui.deeplink;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mivirio.cvbuilder.R;

import unnamed.ColdStartLinkTask;
import unnamed.ForegroundLinkTask;
import unnamed.LazyValueFactory;
import unnamed.aw2;
import unnamed.ax2;
import unnamed.by2;
import unnamed.dja;
import unnamed.ehd;
import unnamed.jra;
import unnamed.la8;
import unnamed.lj6;
import unnamed.ml3;
import unnamed.mn1;
import unnamed.q20;
import unnamed.s21;
import unnamed.t73;
import unnamed.tn7;
import unnamed.vz5;
import unnamed.ze5;
import unnamed.zz5;

// Deep link handling in a minimalist activity
public final class DeepLinkActivity extends q20 {
    public String section;

    /**
     * Keys are lowercase and hyphenated, so a link segment only matches after it is cleaned and
     * lowercased below.
     */
    public static final Map sectionTitles = lj6.e0(
            new tn7("contact-info", R.string.menu_contact),
            new tn7("intro", R.string.menu_intro),
            new tn7("career", R.string.menu_career),
            new tn7("education", R.string.menu_edu),
            new tn7("key-skills", R.string.menu_skills),
            new tn7("projects", R.string.menu_projects),
            new tn7("user-named", R.string.menu_user_named),
            new tn7("interests", R.string.menu_interests),
            new tn7("references", R.string.menu_references)
    );

    public static final class Companion {
        private Companion() {}

        public Companion(aw2 marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public final jra lazyFirst = new jra(new LazyValueFactory(14));

    public final jra lazySecond = new jra(new LazyValueFactory(15));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String linkPath = null;
        Uri data = getIntent().getData();
        if (data != null) {
            linkPath = data.getHost();
        }
        // With no URI data, both the host and the segment lists fall back to ml3.a instead of
        // null, so the loop needs no null checks.
        Collection nonPathSegmentsSet = (Collection)(linkPath != null ? ze5.C(linkPath) : ml3.a);

        List menuList = data != null ? data.getPathSegments() : null;
        String cleanedList = null;
        List lastPathSegmentsList = menuList != null ? menuList : ml3.a;
        List lastPathSegmentsAsList = mn1.Q0(lastPathSegmentsList, nonPathSegmentsSet);

        // The first candidate that names a known section wins, and any later matches are ignored.
        for (Object segment : lastPathSegmentsAsList) {
            String clean = dja.L0((String) segment).toString();
            Locale locale = Locale.US;
            // Locale.US keeps the case mapping independent of the device language, so the
            // lowercase keys still match under locales with special casing rules.
            String cleaned = clean.toLowerCase(locale);
            if (sectionTitles.containsKey(cleaned)) {
                cleanedList = cleaned;
                break;
            }
        }

        this.section = cleanedList;
        // Any unknown link that does not open a new task closes at once. As task root, the link
        // still proceeds with a null section.
        if (this.section != null || this.isTaskRoot()) {
            // The app process is already at least started
            if (la8.i.get().getLifecycle().b().compareTo(vz5.STARTED) >= 0) {
                zz5 scope = ehd.B(this);
                by2 dispatcher = t73.a;
                // Both branches use the same scope and dispatcher and differ only in which task
                // they start.
                s21.I(scope, ax2.c, null, new ForegroundLinkTask(this, null, 9), 2);
            } else {
                zz5 scope = ehd.B(this);
                by2 dispatcher = t73.a;
                s21.I(scope, ax2.c, null, new ColdStartLinkTask(this, null, 8), 2);
            }
        } else {
            this.finish();
        }
    }
}
