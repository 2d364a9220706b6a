/*
 * Acts as a two-argument function whose branch is picked by kind over a shared list. Kind 0 is a
 * Compose content function: given a Composer and change flags, it emits one reusable UI node per
 * list entry and runs that entry's content inside it, or skips the group. Any other kind is a text
 * search: given a CharSequence and a start index, it looks for the list's strings and returns the
 * match position and length as a Pair, or null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DispatchFunction4 implements Function2 {
    /**
     * Selects the branch of invoke; the list's elements must suit that branch, or the casts there
     * throw ClassCastException.
     */
    public final int kind;
    public final List items;

    public DispatchFunction4(int i, List items) {
        this.kind = i;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The low two bits of the flags feed shouldExecute; when it returns false,
                // skipToGroupEnd skips the group and no nodes are emitted.
                boolean z = (i & 3) != 2;
                int i2 = i & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, i2)) {
                    int i3 = Composition.marker;
                    int count = ((Collection) items).size();
                    // One node per entry in list order; count is read once, so entries added
                    // during the loop are not emitted.
                    for (int i4 = 0; i4 < count; i4++) {
                        Function2 content = (Function2) items.get(i4);
                        int i5 = Composition.marker;
                        int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                        ComposableLambdaN invoke = ComposeNodes.uiNode;
                        Function0 constructor = invoke.getVirtualConstructor();
                        // startReusableNode is paired with endNode below; between them the node is
                        // built from the constructor when the composer is inserting, and reused
                        // otherwise.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Integer boxedKeyHash = keyHash;
                        // The composer's compound key hash is stored on the node through the
                        // node's setter before the content runs.
                        InsetsTypeIndex.setValue(composerImpl, invoke.getSetCompositeKeyHash(), boxedKeyHash);
                        // Content runs inside the node, between its start and endNode.
                        content.invoke(composerImpl, 0);
                        composerImpl.endNode();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Finds the first of the strings occurring at or after the start index; yields (index, length)
                CharSequence text = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                Collection strings = (Collection) items;
                int size = strings.size();
                Pair result = null;
                Pair found;
                search: {
                    // With exactly one string, StringSearch.indexOf searches from startIndex as
                    // given; zero or several strings take the position-by-position scan below.
                    if (size == 1) {
                        Iterable iterable = (Iterable) strings;
                        Object single;
                        if (iterable instanceof List) {
                            single = CollectionUtils.single((List) iterable);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                Errors.noSuchElement("Collection is empty.");
                                return result;
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                Errors.illegalArgument("Collection has more than one element.");
                                return result;
                            }
                        }
                        String string = (String) single;
                        int index = StringSearch.indexOf(text, string, startIndex, false, 4);
                        if (index >= 0) {
                            Integer position = index;
                            // The match pair holds the found index and the string itself; a miss
                            // leaves found null.
                            found = new Pair(position, string);
                        } else {
                            found = null;
                        }
                    } else {
                        // Negative start indices are clamped to 0, and the scan covers each
                        // position from there through the range's last value, with the text length
                        // as the range's end.
                        NumberProgression range = new NumberRange(startIndex = startIndex < 0 ? 0 : startIndex, text.length(), 1);
                        // String input uses String.regionMatches directly; other CharSequences go
                        // through StringSearch.regionMatches with its last flag false.
                        boolean isString = text instanceof String;
                        int step = range.step;
                        int last = range.last;
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the strings are tried in the collection's
                                    // iteration order and the first match wins, not the longest:
                                    // for text "abcab", strings ["ca", "b"] and start 0, position
                                    // 0 matches nothing and position 1 matches "b"; with ["a",
                                    // "ab"] on "ab", "a" wins. A string that would run past the
                                    // end of the text fails to match.
                                    Iterator iterator = strings.iterator();
                                    Object candidate;
                                    String s;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        s = (String) candidate;
                                    } while (!s.regionMatches(0, (String) text, startIndex, s.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        Integer position = startIndex;
                                        found = new Pair(position, matched);
                                        break search;
                                    }
                                    // The loop stops after testing last, so an empty collection
                                    // scans every position and ends with null.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object candidate;
                                String s;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    s = (String) candidate;
                                } while (!StringSearch.regionMatches(s, 0, text, startIndex, s.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    Integer position = startIndex;
                                    found = new Pair(position, matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                // The matched string is replaced by its length, so the caller gets (index,
                // length): in the example above, (1, 1).
                if (found != null) {
                    Object position = found.first;
                    Integer length = ((String) found.second).length();
                    result = new Pair(position, length);
                }
                return result;
            }
        }
    }
}
