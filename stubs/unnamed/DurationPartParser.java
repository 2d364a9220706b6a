// Stand-in for the billing library's ISO 8601 period part reader, as UiHelpers.parseIsoDuration calls it: "2M" gives 2, an absent part ("" or null) gives 0.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DurationPartParser implements Function1<Object, Object> {
    public static final DurationPartParser PARSE_PART = new DurationPartParser();

    @Override
    public Object invoke(Object part) {
        String text = (String) part;
        if (text == null || text.isEmpty()) {
            return 0;
        }
        return (int) Double.parseDouble(text.substring(0, text.length() - 1));
    }
}
