/*
 * Returns grouping values: getAuto and getGroupKeys both give KeyGrouping.groupKeys, getNone gives
 * 0, and getSourceInformation gives KeyGrouping.sourceInformation.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyGroupingOptions {
    private KeyGroupingOptions() {
    }

    public KeyGroupingOptions(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public final int getAuto_MD5MrJc() {
        KeyGroupingOptions companion = KeyGrouping.Companion;
        return getGroupKeys_MD5MrJc();
    }

    public final int getGroupKeys_MD5MrJc() {
        return KeyGrouping.groupKeys;
    }

    public final int getNone_MD5MrJc() {
        KeyGroupingOptions companion = KeyGrouping.Companion;
        return 0;
    }

    public final int getSourceInformation_MD5MrJc() {
        return KeyGrouping.sourceInformation;
    }
}
