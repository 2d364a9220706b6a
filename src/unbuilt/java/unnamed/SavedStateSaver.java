/*
 * Save functions turn a ViewInitializer into a two-item list of scroll index and offset, and
 * restore functions rebuild one from that list. The listener variant attaches the given
 * ScrollListener, while the strategy variant always uses a new DefaultScrollListener(1). The
 * saver$foundation overloads pair save and restore lambdas through SaverFactory.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Savers that persist the scroll index and scroll offset of a {@link ViewInitializer}.
 */
public final class SavedStateSaver {
    private SavedStateSaver() {}

    public SavedStateSaver(DefaultConstructorMarker marker) {
        this();
    }

    public static List saveForStrategy(SaverScope scope, ViewInitializer entry) {
        return saver$lambda$2(scope, entry);
    }

    public static ViewInitializer restoreForStrategy(List list) {
        return saver$lambda$3(null, list);
    }

    public static List saveForListener(SaverScope scope, ViewInitializer entry) {
        return saver$lambda$0(scope, entry);
    }

    public static ViewInitializer restoreForListener(ScrollListener viewModelStoreProvider, List list) {
        return saver$lambda$1(viewModelStoreProvider, list);
    }

    private static final List saver$lambda$0(SaverScope scope, ViewInitializer entry) {
        // The index goes first and the offset second, e.g. index 4 and offset 120 save [4, 120];
        // restore reads the same positions, so the order must match.
        return Checks3.listOf(new Integer[]{entry.scrollPosition.index.getIntValue(), entry.scrollPosition.scrollOffset.getIntValue()});
    }

    private static final ViewInitializer saver$lambda$1(ScrollListener viewModelStoreProvider, List list) {
        // The list must hold at least two Numbers; a shorter one makes list.get throw
        // IndexOutOfBoundsException.
        return new ViewInitializer(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue(), viewModelStoreProvider);
    }

    private static final List saver$lambda$2(SaverScope scope, ViewInitializer entry) {
        return Checks3.listOf(new Integer[]{entry.scrollPosition.index.getIntValue(), entry.scrollPosition.scrollOffset.getIntValue()});
    }

    private static final ViewInitializer saver$lambda$3(PrefetchStrategy saveableStateHolder, List list) {
        int index = ((Number) list.get(0)).intValue();
        int offset = ((Number) list.get(1)).intValue();
        return new ViewInitializer(index, offset, new DefaultScrollListener(1));
    }

    /**
     * Returns the shared ViewInitializer.SAVER rather than one built here.
     */
    public final Wrapper getSaver() {
        return ViewInitializer.SAVER;
    }

    public final Wrapper saver$foundation(ScrollListener viewModelStoreProvider) {
        return SaverFactory.rememberComposeHandler(new SaveStateLambda(13, (byte) 0), new RestoreStateLambda(viewModelStoreProvider, 19));
    }

    public final Wrapper saver$foundation(PrefetchStrategy saveableStateHolder) {
        return SaverFactory.rememberComposeHandler(new SaveStateLambda(14, (byte) 0), new DefaultRestoreLambda(29));
    }
}
