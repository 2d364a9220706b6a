/*
 * Builds the extra contact lines from ContactDetails' four custom title/value getters, in order 1
 * to 4. A field is kept only when its value is not blank; a blank value drops the field even if it
 * has a title. Both title and value are trimmed, so " Site " becomes "Site".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

/** The contact fields the CV prints in its additional-information section. */
public final class ContactLists {
    private ContactLists() {
    }

    /** The four custom fields as (title, value) pairs, those without a value left out. */
    public static List<Pair<String, String>> extraContacts(ContactDetails details) {
        ArrayList<Pair<String, String>> contacts = new ArrayList<>();
        String[][] fields = {{details.getCustomTitle1(), details.getCustomValue1()}, {details.getCustomTitle2(), details.getCustomValue2()},
                {details.getCustomTitle3(), details.getCustomValue3()}, {details.getCustomTitle4(), details.getCustomValue4()}};
        for (String[] field : fields) {
            // A filled value with a blank title is still kept, with an empty title.
            if (!StringsKt.isBlank(field[1])) {
                contacts.add(new Pair<>(StringsKt.trim((CharSequence) field[0]).toString(), StringsKt.trim((CharSequence) field[1]).toString()));
            }
        }
        return contacts;
    }
}
