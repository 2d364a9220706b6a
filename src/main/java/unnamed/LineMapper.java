package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Maps one line of an AI assistant text, chosen by kind: 7 trims a line of the user's text before
 * it goes into the prompt; 6 takes a line of the answer's revised bullets and drops the bullet mark
 * and spaces in front of it.
 */
public final class LineMapper implements Function1<String, String> {
    public final int kind;

    public LineMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(String line) {
        if (kind == 6) {
            return StringsKt.trimStart(line, new char[]{'-', '*', '\u2022', ' '});
        }
        return StringsKt.trim((CharSequence) line).toString();
    }
}
