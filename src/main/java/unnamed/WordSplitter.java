/*
 * Splits a text into entries and, when the entries form a numbered run, strips their numbering.
 * tokenize cuts the input at SEPARATOR_PATTERN, trims the parts and drops those empty before or
 * after stripLeadingSeparators. splitWords strips leading markers, may drop BLANK_PATTERN entries,
 * and matches each entry against LEADING_PATTERN. Only if all match and each group 1 code-point
 * sum is one above the previous, with equal group 2, are the trimmed group 3 texts returned;
 * otherwise the stripped entries are returned.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class WordSplitter {

    public static final Regex SEPARATOR_PATTERN;
    public static final Regex LEADING_PATTERN;
    public static final Regex BLANK_PATTERN;
    public static final Set SKIPPED_CHARS;

    public static ArrayList splitWords(String input) {
        // Throws NullPointerException on null input before any work.
        input.getClass();
        ArrayList candidates = tokenize(input);
        ArrayList<String> words = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));

        Iterator candidateItr = candidates.iterator();
        while (candidateItr.hasNext()) {
            Object element = candidateItr.next();
            words.add(stripLeadingSeparators((String) element));
        }

        // when every entry matches one of the two patterns, the BLANK_PATTERN matches are dropped
        if (words.size() > 1 && (words.isEmpty() || words.stream().allMatch((item) -> {
            String candidate = (String) item;
            return WordSplitter.BLANK_PATTERN.matches(candidate) || WordSplitter.LEADING_PATTERN.matches(candidate);
        }))) {

            var destination = new ArrayList<String>();
            for (String element : words) {
                if (!WordSplitter.BLANK_PATTERN.matches(element)) {
                    destination.add(element);
                }
            }

            words = destination;
        }

        // matchEntire gives null for an entry that doesn't match as a whole, and one null makes
        // the next check return words unchanged.
        var tokens = new ArrayList<MatchResult>(CollectionsKt.collectionSizeOrDefault(words, 10));
        for (var str : words) {
            tokens.add(WordSplitter.LEADING_PATTERN.matchEntire(str));
        }

        ArrayList tokensFiltered = tokens;
        // Fewer than two entries are never renumbered, so a single entry comes back only stripped.
        if (tokensFiltered.size() >= 2 && !tokensFiltered.contains(null)) {
            Iterable windowed;

            ArrayList sequence = tokensFiltered;
            Iterator itr = sequence.iterator();
            if (!itr.hasNext()) {
                windowed = (Iterable) CollectionsKt.emptyList();
            } else {
                // Pairs neighbours: tokens t0, t1, t2 give (t0, t1) and (t1, t2).
                ArrayList pairs = new ArrayList();
                Object a = itr.next();
                while (itr.hasNext()) {
                    Object b = itr.next();
                    pairs.add(new Pair(a, b));
                    a = b;
                }
                windowed = pairs;
            }

            // each token's numbering has to follow the previous one with the same group
            if (!(windowed instanceof Collection) || !((Collection) windowed).isEmpty()) {
                Iterator pairItr = windowed.iterator();
                while (pairItr.hasNext()) {
                    Pair pair = (Pair) pairItr.next();
                    MatchResult first = (MatchResult) pair.getFirst();
                    MatchResult secondToken = (MatchResult) pair.getSecond();
                    secondToken.getClass();
                    // Group 1 is reduced to the sum of its code points, so "1" (49) followed by
                    // "2" (50) passes, while "9" (57) followed by "10" (49 + 48 = 97) does not.
                    int secondSum = ((String) ((List) secondToken.getGroupValues()).get(1)).codePoints().reduce(0, Integer::sum);
                    first.getClass();

                    int firstSum = ((String) ((List) first.getGroupValues()).get(1)).codePoints().reduce(0, Integer::sum);
                    if (secondSum != firstSum + 1 || !Intrinsics.areEqual(((List) secondToken.getGroupValues()).get(2), ((List) first.getGroupValues()).get(2))) {

                        // The first pair out of order ends the check, returning the entries with
                        // their numbering still in place.
                        return words;
                    }
                }
            }

            var collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(tokensFiltered, 10);
            var mapped = new ArrayList<String>(collectionSizeOrDefault);


            itr = tokensFiltered.iterator();
            while (itr.hasNext()) {
                MatchResult token = (MatchResult) itr.next();

                // Only group 3 is kept, trimmed, once every pair has passed.
                mapped.add(StringsKt.trim((CharSequence) ((List) token.getGroupValues()).get(3)).toString());
            }

            return mapped;
        } else {
            return words;
        }
    }


    public static String stripLeadingSeparators(String input) {
        int i = 0;
        String phrase = input;

        int len = input.length();
        while (i < len) {

            // Because && binds tighter than ||, a SKIPPED_CHARS member is skipped whatever follows
            // it; the whitespace-or-end check applies only to the second membership test.
            char next = input.charAt(i);

            // a marker character only counts when whitespace or the end follows it
            if ((SKIPPED_CHARS.contains(((char) next))) || StringsKt.contains("", input.charAt(i), false)
                    &&
                    ((i + 1) == len || CharsKt.isWhitespace(input.charAt(i + 1)))) {

                // Each skipped character also takes all whitespace after it, and the loop repeats,
                // so a run of marker, spaces, marker, spaces, text starts the result at the text.
                do {
                    ++i;
                } while (i < len && CharsKt.isWhitespace(input.charAt(i)));

                continue;
            }

            break;

        }

        // An input made only of skipped characters and whitespace gives an empty string.
        return phrase.substring(i);
    }


    public static ArrayList tokenize(String input) {
        input.getClass();

        // A limit of 0 splits at every match.
        Iterable<String> parts = (Iterable<String>) SEPARATOR_PATTERN.split(input, 0);
        var capacity = CollectionsKt.collectionSizeOrDefault(parts, 10);
        var trimmed = new ArrayList<String>(capacity);


        for (var str : parts) {
            trimmed.add(StringsKt.trim((CharSequence) str).toString());
        }


        ArrayList nonEmpty = new ArrayList();

        var size = trimmed.size();
        int i = 0;

        String buffer;
        while (i < size) {
            Object element = trimmed.get(i);
            ++i;
            buffer = (String) element;
            int length = buffer.length();
            // The stripped form is only tested here; the kept element is the trimmed part with any
            // markers still on it, which splitWords strips again.
            if(length > 0 && stripLeadingSeparators((String) buffer).length() > 0) {
                nonEmpty.add(element);

            }
        }

        return nonEmpty;
    }


    static {
        SEPARATOR_PATTERN = new Regex("");
        LEADING_PATTERN = new Regex("");
        BLANK_PATTERN = new Regex("");
        SKIPPED_CHARS = SetsKt.setOf(new Character[0]);
    }
}
