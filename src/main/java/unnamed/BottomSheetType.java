package unnamed;

/**
 * The bottom sheet open over the contact screen; null while none is. The recovered code names no
 * sheet, so there are no constants.
 */
public enum BottomSheetType {
}
