/*
 * Builds the advice content for one menu section entirely in the constructor. It picks a string
 * resource by menu type and splits it into paragraphs. Paragraphs that are youtu.be links are
 * parsed into a video id and start time. Runs of ordinary paragraphs become markdown blocks placed
 * between YouTube blocks, in their original order. The blocks go into content together with a
 * promo type. Strings are read through getStringRes, so the application context must exist before
 * construction.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

public final class AdviceState extends ViewModel {
    public final AdviceContent content;
    public final ConcurrentHashMap cache;
    public final MenuType menuType;
    public final List paragraphs;
    /**
     * Keyed by the raw, untrimmed paragraph text, so the block-building loop can look each
     * paragraph up exactly as it was split; equal link paragraphs collapse into one entry with the
     * same video.
     */
    public final Map youtubeLinks;

    public AdviceState(MenuType menuType) {
        super();
        // Throws NullPointerException for a null menuType before any field is assigned.
        menuType.getClass();
        String str;
        this.menuType = menuType;
        switch (menuType) {
            case CONTACT:
                str = getStringRes(R.string.advice_contact);
                break;
            case INTRO:
                str = getStringRes(R.string.advice_intro);
                break;
            case CAREER:
                str = getStringRes(R.string.advice_career);
                break;
            case EDUCATION:
                str = getStringRes(R.string.advice_edu);
                break;
            case SKILLS:
                str = getStringRes(R.string.advice_key_skills);
                break;
            case INTERESTS:
                str = getStringRes(R.string.advice_interests);
                break;
            // Any menu type not listed above shows the error advice text instead of failing.
            default:
                str = getStringRes(R.string.error_advice);
                break;
        }
        // Splits only on a double newline with no limit; a paragraph after three newlines keeps a
        // leading newline, which the trim in the link check tolerates.
        this.paragraphs = StringsKt.split(str, new String[]{"\n\n"}, false, 0);
        Iterable iterable = (Iterable) this.paragraphs;
        ArrayList<Pair> arrayList = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str2 = (String) it.next();
            YoutubeVideo video = null;
            // Paragraphs that are a youtu.be link become embedded videos
            if (StringsKt.startsWith(StringsKt.trim((CharSequence) str2).toString(), "https://youtu.be/", false)) {
                Object parsed;
                try {
                    // A malformed link makes the URI constructor throw; the failure is turned into
                    // null below, so the paragraph stays ordinary text.
                    parsed = new URI(StringsKt.trim((CharSequence) str2).toString());
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                if (parsed instanceof Result.Failure) {
                    parsed = null;
                }
                URI uri = (URI) parsed;
                if (uri != null) {
                    String path = uri.getPath();
                    path.getClass();
                    String id = StringsKt.removePrefix(path, "/");
                    // A blank id or a path with more segments, such as "/a/b", is not treated as a
                    // video.
                    if (!StringsKt.isBlank(id) && !StringsKt.contains(id, '/', false)) {
                        String query = uri.getQuery();
                        if (query == null) {
                            query = "";
                        }
                        // The first query part that starts with "t=" is used; with no query the
                        // start time stays 0.
                        Iterator it2 = ((Iterable) StringsKt.split(query, new char[]{'&'}, false, 0)).iterator();
                        Object timeParam;
                        while (true) {
                            if (!it2.hasNext()) {
                                timeParam = null;
                                break;
                            }
                            Object next = it2.next();
                            if (StringsKt.startsWith((String) next, "t=", false)) {
                                timeParam = next;
                                break;
                            }
                        }
                        String str3 = (String) timeParam;
                        float f = 0.0f;
                        if (str3 != null) {
                            // "t=42s" becomes "42" and parses to 42.0; "t=1m30s" leaves "1m30",
                            // which does not parse, so the start stays 0.
                            Float seconds = StringsKt.toFloatOrNull(StringsKt.removeSuffix(StringsKt.removePrefix(str3, "t="), "s"));
                            if (seconds != null) {
                                float floatValue = seconds.floatValue();
                                // Only finite, non-negative start times are used
                                if (!(Math.abs(floatValue) <= Float.MAX_VALUE) || !(floatValue >= 0.0f)) {
                                    seconds = null;
                                }
                                if (seconds != null) {
                                    f = seconds;
                                }
                            }
                        }
                        video = new YoutubeVideo(id, f);
                    }
                }
            }
            Pair pair3 = video != null ? new Pair(str2, video) : null;
            if (pair3 != null) {
                arrayList.add(pair3);
            }
        }
        this.youtubeLinks = MapsKt.toMap((Iterable) arrayList);
        ArrayList arrayList2 = new ArrayList();
        // Collects consecutive text paragraphs, each followed by "\n\n" to restore the separator
        // removed by the split.
        String str4 = "";
        for (String str5 : (List<String>) this.paragraphs) {
            YoutubeVideo linkedVideo = (YoutubeVideo) this.youtubeLinks.get(str5);
            if (linkedVideo != null) {
                // Before a video, any pending text is flushed as one markdown block with its
                // trailing separator removed; a blank run is dropped rather than emitted.
                if (!StringsKt.isBlank(str4)) {
                    arrayList2.add(new Pair(AdviceBlockType.MARKDOWN, StringsKt.removeSuffix(str4, "\n\n")));
                    str4 = "";
                }
                arrayList2.add(new Pair(AdviceBlockType.YOUTUBE, linkedVideo.id));
            } else {
                str4 = str4 + str5 + "\n\n";
            }
        }
        // Flushes the text that follows the last video, or all the text if there were no videos.
        if (!StringsKt.isBlank(str4)) {
            arrayList2.add(new Pair(AdviceBlockType.MARKDOWN, StringsKt.removeSuffix(str4, "\n\n")));
        }
        MenuType menuType2 = this.menuType;
        // CONTACT gets the social media promo; every other menu type gets the resume scan promo.
        this.content = new AdviceContent(arrayList2, menuType2 == MenuType.CONTACT ? AdvicePromoType.SOCIAL_MEDIA : AdvicePromoType.RESUME_SCAN);
        this.cache = new ConcurrentHashMap();
    }

    /**
     * MyApplication.appContext must be set before any AdviceState is built.
     */
    public static String getStringRes(int resId) {
        return MyApplication.companion.getAppContext().getString(resId);
    }
}
