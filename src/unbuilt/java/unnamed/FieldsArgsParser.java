/*
 * Rebuilds a ContactInfoState from a Bundle. The state holds a resume id, the original profile
 * decoded from the same bundle and an optional nested bundle of saved values. It also holds seven
 * field-visibility flags and a set of replaced fields restored from their enum names. A bundle
 * without "resumeId" yields null instead of a partial state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class FieldsArgsParser {
    public final ContactInfoState fromBundle(Bundle b) {
        b.getClass();
        String resumeId = b.getString("resumeId");
        if (resumeId == null) {
            return null;
        } else {
            ContactInfoPair original = ClampFactory.bundleToProfile(b);
            Bundle savedValuesBundle = b.getBundle("savedValues");
            ContactInfoPair savedValues = savedValuesBundle != null ? ClampFactory.bundleToProfile(savedValuesBundle) : null;
            // Absent flags read as false, the Bundle.getBoolean default.
            boolean fieldAddressVisible = b.getBoolean("fieldAddressVisible");
            boolean fieldDobVisible = b.getBoolean("fieldDobVisible");
            boolean fieldLinkedInVisible = b.getBoolean("fieldLinkedInVisible");
            boolean fieldCustom1Visible = b.getBoolean("fieldCustom1Visible");
            boolean fieldCustom2Visible = b.getBoolean("fieldCustom2Visible");
            boolean fieldCustom3Visible = b.getBoolean("fieldCustom3Visible");
            boolean fieldCustom4Visible = b.getBoolean("fieldCustom4Visible");
            Iterable storedNames = b.getStringArrayList("replacedFields");
            // A missing "replacedFields" list is treated as empty, which gives an empty field set.
            Iterable list = storedNames != null ? storedNames : ConverterRegistry.EMPTY_LIST;
            Collection matchedFields = new ArrayList();

            // Each stored name is matched case-sensitively against ContactField.name(), and the
            // first matching constant is kept; a name with no matching constant is dropped instead
            // of failing the parse.
            for (Object element : list) {
                String name = (String) element;
                ContactField match;
                search:
                {
                    EnumIterator entries = new EnumIterator(ContactField.ENTRIES, 0);

                    do {
                        if (!entries.hasNext()) {
                            match = null;
                            break search;
                        }

                        Object candidate = entries.next();
                        ContactField field = (ContactField) candidate;
                        if (Intrinsics.areEqual(field.name(), name)) {
                            match = (ContactField) candidate;
                            break;
                        }
                    } while (true);
                }

                ContactField found = match;
                if (found != null) {
                    matchedFields.add(found);
                }
            }

            List replacedFields = (List) matchedFields;
            // Converting to a Set collapses a name that was stored twice into one field.
            Set fieldSet = CollectionUtils.toSet(replacedFields);
            return new ContactInfoState(resumeId, original, savedValues, fieldAddressVisible, fieldDobVisible, fieldLinkedInVisible, fieldCustom1Visible, fieldCustom2Visible, fieldCustom3Visible, fieldCustom4Visible, fieldSet);
        }
    }

    private FieldsArgsParser() {
    }

    public FieldsArgsParser(DefaultConstructorMarker marker) {
        this();
    }
}
