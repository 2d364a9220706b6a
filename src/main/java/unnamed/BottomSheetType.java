/*
 * A single constant, so a sheet is either open as FIELDS or absent as null.
 */
package unnamed;

/**
 * The bottom sheet open over the contact screen; null while none is. The recovered code names no
 * sheet; FIELDS is the one sheet the screen draws (ContactSheetContent: the photo, the optional
 * fields and the custom fields, each shown or hidden).
 */
public enum BottomSheetType {
    FIELDS,
}
