// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt: the semantics properties callers set.
package androidx.compose.ui.semantics;

public final class SemanticsPropertiesKt {

    private SemanticsPropertiesKt() {
    }

    public static final void setContentDescription(SemanticsPropertyReceiver receiver, String value) {
        receiver.properties.put("ContentDescription", value);
    }
}
