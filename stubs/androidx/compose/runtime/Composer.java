// Stand-in for androidx.compose.runtime.Composer: the calls a composable function makes on its composer.
package androidx.compose.runtime;

public interface Composer {

    Companion Companion = new Companion();

    final class Companion {
        private static final Object EMPTY = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        public Object getEmpty() {
            return EMPTY;
        }
    }

    boolean shouldExecute(boolean parametersChanged, int flags);

    void skipToGroupEnd();

    boolean changed(Object value);

    boolean changed(boolean value);

    boolean changed(int value);

    boolean changed(long value);

    boolean changed(float value);

    boolean changedInstance(Object value);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startReplaceGroup(int key);

    void endReplaceGroup();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    Composer startRestartGroup(int key);

    ScopeUpdateScope endRestartGroup();

    <T> T consume(CompositionLocal<T> key);

    boolean getSkipping();

    boolean getDefaultsInvalid();

    void startDefaults();

    void endDefaults();

    // Layout nodes: Column, Row and Box call these inline.

    int getCompoundKeyHash();

    CompositionLocalMap getCurrentCompositionLocalMap();

    boolean getInserting();

    void startNode();

    void startReusableNode();

    <T> void createNode(kotlin.jvm.functions.Function0<? extends T> factory);

    void useNode();

    <V, T> void apply(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> block);

    void endNode();
}
