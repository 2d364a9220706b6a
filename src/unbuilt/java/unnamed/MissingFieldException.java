/*
 * Serialization error that records which required fields were absent and the serial name of the
 * type being read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerialFormatException
{
    public final List missingFields;
    public final String serialName;
    
    public MissingFieldException(final String s, final Throwable t, final List missingFields, final String serialName) {
        super(s, t);
        this.missingFields = missingFields;
        this.serialName = serialName;
    }
    
    public MissingFieldException(final String s, final ArrayList list) {
        // One missing field gives the singular message with that field name quoted. Any other
        // count, an empty list included, gives the plural form with the list printed, as in Fields
        // [a, b]. The cause is always null here.
        this(list.size() == 1
                ? StringHelpers.appendAll(new StringBuilder("Field '"), (String) list.get(0),
                        "' is required for type with serial name '", s, "', but it was missing")
                : "Fields " + list + " are required for type with serial name '" + s + "', but they were missing",
                null, list, s);
    }
}
