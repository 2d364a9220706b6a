/*
 * Hands out a single WordBreaker held in a static field of WordBreaker, built from a word
 * BreakIterator.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.BreakIterator;
import java.util.Locale;

public final class WordBreakerProvider {
    private WordBreakerProvider() {
    }

    public WordBreakerProvider(DefaultConstructorMarker marker) {
        this();
    }

    // Returns the shared word breaker, creating it for the given locale on first use.
    public final WordBreaker getInstance(Locale locale) {
        WordBreaker breaker;
        // Once the breaker exists, later calls return it whatever locale they pass.
        if ((breaker = WordBreaker.instance) == null) {
            breaker = new WordBreaker(0, false);
            BreakIterator instance = BreakIterator.getWordInstance(locale);
            breaker.breakIterator = instance;
            // The iterator is attached before the breaker is published, so a returned breaker
            // always has one.
            WordBreaker.instance = breaker;
        }
        return breaker;
    }
}
