/*
 * Orders objects with one comparator class whose rule is picked by the integer kind fixed at
 * construction. compare switches on that kind and casts both arguments to the type its branch
 * expects, so objects of another type fail with ClassCastException. Four shared instances cover
 * kinds 0 to 3, and other kinds come from the public constructor. Kind 0 orders focus targets by
 * their place in the layout tree, and kinds 1 to 3 order by bounds. Most other kinds compare one
 * field, key or timestamp, and any kind without its own case compares toString text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Raw Comparator, so compare receives Object arguments and each branch does its own casts.
 */
public final class ComparatorByKind implements Comparator {

    /**
     * Selects the branch in compare; values 0 to 28 have their own rule and any other value falls
     * to the toString comparison.
     */
    public final int kind;
    /**
     * Shared instances, one per kind, so callers need not build a new comparator for kinds 0 to 3.
     */
    public static final ComparatorByKind FOCUS_ANCESTRY = new ComparatorByKind(0);
    public static final ComparatorByKind BOUNDS_ASCENDING = new ComparatorByKind(1);
    public static final ComparatorByKind BOUNDS_DESCENDING = new ComparatorByKind(2);
    public static final ComparatorByKind STATE_ORDER = new ComparatorByKind(3);

    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            // Eligible targets sort before ineligible ones, and two ineligible targets compare
            // equal; only two eligible targets are ranked by tree position.
            case 0: {
                FocusTarget target1 = (FocusTarget) left;
                FocusTarget target2 = (FocusTarget) right;
                if (FocusSearch.isEligible(target1) && FocusSearch.isEligible(target2)) {
                    LayoutNodeHolder lr1 = SemanticsHolder.requireLayoutNode(target1);
                    LayoutNodeHolder lr2 = SemanticsHolder.requireLayoutNode(target2);
                    // Targets on the same layout node compare equal without walking the tree.
                    if (!Intrinsics.areEqual(lr1, lr2)) {
                        // Ancestor chains, root first, so that equal indices are on the same depth.
                        Object[] listOflr1 = new LayoutNodeHolder[16];
                        int size1 = 0;
                        for (LayoutNodeHolder holder = lr1; holder != null; holder = holder.parent()) {
                            // Grows the array when full, to at least double its length: adding the
                            // 17th ancestor turns capacity 16 into 32.
                            if (listOflr1.length < size1 + 1) {
                                int length = listOflr1.length;
                                Object[] grown = new Object[Math.max(size1 + 1, length * 2)];
                                System.arraycopy(listOflr1, 0, grown, 0, length);
                                listOflr1 = grown;
                            }
                            // Each ancestor is put at index 0 after shifting the existing entries
                            // right, so walking from the node up to the root leaves the root at
                            // index 0.
                            if (size1 != 0) {
                                System.arraycopy(listOflr1, 0, listOflr1, 1, size1);
                            }
                            listOflr1[0] = holder;
                            size1 += 1;
                        }
                        Object[] listOflr2 = new LayoutNodeHolder[16];
                        int size2 = 0;
                        for (LayoutNodeHolder holder = lr2; holder != null; holder = holder.parent()) {
                            if (listOflr2.length < size2 + 1) {
                                int length = listOflr2.length;
                                Object[] grown = new Object[Math.max(size2 + 1, length * 2)];
                                System.arraycopy(listOflr2, 0, grown, 0, length);
                                listOflr2 = grown;
                            }
                            if (size2 != 0) {
                                System.arraycopy(listOflr2, 0, listOflr2, 1, size2);
                            }
                            listOflr2[0] = holder;
                            size2 += 1;
                        }
                        // Last index present in both chains; only that many depths can be compared
                        // pairwise.
                        int nearestIndexOfCommonAncestor = Math.min(size1 - 1, size2 - 1);
                        if (nearestIndexOfCommonAncestor >= 0) {
                            for (int i = 0; i <= nearestIndexOfCommonAncestor; i++) {
                                // The first depth where the chains differ decides by placeOrder:
                                // with chains R,A,B and R,A,C the loop stops at index 2 and
                                // compares B with C, two children of A.
                                if (!Intrinsics.areEqual(listOflr1[i], listOflr2[i])) {
                                    return Intrinsics.compare(((LayoutNodeHolder) listOflr1[i]).placeOrder(), ((LayoutNodeHolder) listOflr2[i]).placeOrder());
                                }
                            }
                        }
                        // Reached when one chain is a prefix of the other, so that one node is an
                        // ancestor of the other, or when a chain is empty; 0 is returned only if
                        // this call comes back.
                        ContextHolder.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                        return 0;
                    } else return 0;
                } else if (FocusSearch.isEligible(target1)) {
                    return -1;
                }
                // Only target2 is eligible here, so it sorts first and target1 after it.
                if (FocusSearch.isEligible(target2)) {
                    int i = 1;
                    return i;
                } else return 0;
            }
            // Ascending by left edge, ties broken by top, then bottom, then right, all with
            // Float.compare so -0.0 sorts before 0.0 and NaN after every number.
            case 1: {
                BoundedNode node1 = (BoundedNode) left;
                BoundedNode node2 = (BoundedNode) right;
                Bounds bounds1 = node1.bounds();
                Bounds bounds2 = node2.bounds();
                int result = Float.compare(bounds1.left, bounds2.left);
                if (result == 0) {
                    result = Float.compare(bounds1.top, bounds2.top);
                    if (result == 0) {
                        result = Float.compare(bounds1.bottom, bounds2.bottom);
                        if (result == 0) {
                            result = Float.compare(bounds1.right, bounds2.right);
                        }
                    }
                }
                return result;
            }
            // Like kind 1 but by right edge descending, then top and bottom ascending, then left
            // descending; swapping the arguments to Float.compare is what reverses right and left.
            case 2: {
                BoundedNode node1 = (BoundedNode) left;
                BoundedNode node2 = (BoundedNode) right;
                Bounds bounds1 = node1.bounds();
                Bounds bounds2 = node2.bounds();
                int result = Float.compare(bounds2.right, bounds1.right);
                if (result == 0) {
                    result = Float.compare(bounds1.top, bounds2.top);
                    if (result == 0) {
                        result = Float.compare(bounds1.bottom, bounds2.bottom);
                        if (result == 0) {
                            result = Float.compare(bounds2.left, bounds1.left);
                        }
                    }
                }
                return result;
            }
            // Reads the Bounds held in each pair's first slot and orders by top, then bottom,
            // ignoring the pair's other value.
            case 3: {
                ValuePair pair1 = (ValuePair) left;
                ValuePair pair2 = (ValuePair) right;
                int result = Float.compare(((Bounds) pair1.first).top, ((Bounds) pair2.first).top);
                return result == 0 ? Float.compare(((Bounds) pair1.first).bottom, ((Bounds) pair2.first).bottom) : result;
            }
            // Arguments are swapped, so the most recently modified file comes first.
            case 4:
                return Long.valueOf(((File) right).lastModified()).compareTo(((File) left).lastModified());
            // Kinds 5 and 6 are identical, both ascending by rank.
            case 5:
                return Integer.valueOf(((RankedItem) left).rank).compareTo(((RankedItem) right).rank);
            case 6:
                return Integer.valueOf(((RankedItem) left).rank).compareTo(((RankedItem) right).rank);
            // Orders map entries by their String key through CoroutineResults.compareValues.
            case 7:
                return CoroutineResults.compareValues(
                        (String) ((Map.Entry) left).getKey(),
                        (String) ((Map.Entry) right).getKey()
                );
            // Higher elevation first; equal Z, or NaN on either side, makes both tests false and
            // yields 0.
            case 8: {
                View view1 = (View) left;
                View view2 = (View) right;
                WeakHashMap views = ViewRegistry.VIEWS;
                float z1 = view1.getZ();
                float z2 = view2.getZ();
                if (z1 > z2) {
                    return -1;
                } else if (!(z1 < z2)) {
                    return 0;
                }
                return 1;
            }
            case 9:
                return CoroutineResults.compareValues((Date) left, (Date) right);
            case 10:
                return CoroutineResults.compareValues(((SortableRecord) left).sortKey, ((SortableRecord) right).sortKey);
            // Candidates with a result come before those without, then preferred before not
            // preferred, then higher score first, then lower order first.
            case 11: {
                RankedCandidate candidate1 = (RankedCandidate) left;
                RankedCandidate candidate2 = (RankedCandidate) right;
                CandidateResult result1 = candidate1.result;
                // When exactly one side lacks a result, a null result1 puts candidate1 after (1),
                // and otherwise control falls to the final -1.
                if ((result1 == null) != (candidate2.result == null)) {
                    if (result1 == null) {
                        return 1;
                    }
                } else {
                    boolean preferred = candidate1.preferred;
                    if (preferred == candidate2.preferred) {
                        // Reversed subtraction puts the higher score first: scores 7 and 4 give 4
                        // - 7 = -3, so candidate1 sorts first.
                        int difference = candidate2.score - candidate1.score;
                        if (difference != 0) {
                            return difference;
                        }
                        difference = candidate1.order - candidate2.order;
                        if (difference != 0) {
                            return difference;
                        }
                        return 0;
                    }
                    // Preferences differ here, so the preferred candidate goes first: a
                    // non-preferred candidate1 returns 1, a preferred one reaches -1.
                    if (!preferred) {
                        return 1;
                    }
                }
                return -1;
            }
            case 12:
                return CoroutineResults.compareValues(((JobCountry) left).name(), ((JobCountry) right).name());
            case 13:
                // Natural ordering; both arguments must be Comparable with each other.
                return ((Comparable) left).compareTo((Comparable) right);
            case 14:
                // Calls String.compareTo directly, so a null key on the left throws
                // NullPointerException.
                return ((String) ((Map.Entry) left).getKey()).compareTo((String) ((Map.Entry) right).getKey());
            // Orders int arrays by their first element only; an empty array throws
            // ArrayIndexOutOfBoundsException.
            case 15: {
                int[] i1 = (int[]) left;
                int[] i2 = (int[]) right;
                int leftValue = i1[0];
                int rightValue = i2[0];

                // Explicit comparison instead of subtraction keeps the sign right even at the int
                // extremes.
                return leftValue < rightValue ? -1 : (leftValue == rightValue ? 0 : 1);
            }
            case 16:
                // Ascending by position, returning the difference itself rather than only -1, 0 or
                // 1.
                return ((PositionedItem) left).position - ((PositionedItem) right).position;
            case 17:
                return Long.valueOf(((StoreTransaction) left).timestamp).compareTo(((StoreTransaction) right).timestamp);
            case 18:
                return Long.compare(((TimedEvent) left).time, ((TimedEvent) right).time);
            case 19:
                // Arguments are swapped, so the highest version comes first.
                return CoroutineResults.compareValues(((VersionedItem) right).version, ((VersionedItem) left).version);
            // Newest timestamp first, and a missing timestamp counts as 0: if left has 5000 and
            // right has none, value1 is 0 and comparing 0 with 5000 gives -1, so left sorts first.
            case 20: {
                Comparable zero = 0L;
                TimestampValue stamp1 = ((TimestampedRecord) right).timestamp;
                Comparable value1 = stamp1 != null ? Long.valueOf(stamp1.toDate().getTime()) : zero;
                TimestampValue stamp2 = ((TimestampedRecord) left).timestamp;
                return value1.compareTo(stamp2 != null ? Long.valueOf(stamp2.toDate().getTime()) : zero);
            }
            // Kinds 21, 22 and 25 all order map entries by Integer key in the same way.
            case 21:
                return CoroutineResults.compareValues(
                        (Integer) ((Map.Entry) left).getKey(),
                        (Integer) ((Map.Entry) right).getKey()
                );
            case 22:
                return CoroutineResults.compareValues(
                        (Integer) ((Map.Entry) left).getKey(),
                        (Integer) ((Map.Entry) right).getKey()
                );
            case 23:
                return CoroutineResults.compareValues(((NamedEntry) left).name, ((NamedEntry) right).name);
            case 24:
                return CoroutineResults.compareValues(((LabeledEntry) left).label, ((LabeledEntry) right).label);
            case 25:
                return CoroutineResults.compareValues(
                        (Integer) ((Map.Entry) left).getKey(),
                        (Integer) ((Map.Entry) right).getKey()
                );
            case 26:
                return CoroutineResults.compareValues(((TitledEntry) left).title, ((TitledEntry) right).title);
            case 27:
                // Compares the words "true" and "false" as text rather than the boolean values.
                return CoroutineResults.compareValues(
                        String.valueOf(((Boolean) left).booleanValue()),
                        String.valueOf(((Boolean) right).booleanValue())
                );
            // Ascending by the long each item's w() returns.
            case 28:
                return ((Comparable) Long.valueOf(((ads_mobile_sdk.p9) left).w()))
                        .compareTo((Object) Long.valueOf(((ads_mobile_sdk.p9) right).w()));
            // Fallback for any other kind: compares toString text, passing null through for a null
            // argument.
            default:
                return CoroutineResults.compareValues(left != null ? left.toString() : null, right != null ? right.toString() : null);
        }
    }
}
