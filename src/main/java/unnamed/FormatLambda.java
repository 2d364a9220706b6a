/*
 * Turns a Pair of two strings into one display line; any other item type fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Formats one list item as text; kind 8 prints a contact field as "title: value". */
public final class FormatLambda implements Function1 {
    public final int kind;

    public FormatLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        Pair field = (Pair) item;
        String title = (String) field.getFirst();
        String value = (String) field.getSecond();
        // Example: ("", "555") or ("  ", "555") gives "555", while ("Phone", "555") gives "Phone:
        // 555".
        return StringsKt.isBlank(title) ? value : title + ": " + value;
    }
}
