// Stand-in for androidx.compose.ui.semantics.Role: an element's accessibility role (kept, not read by the stand-in).
package androidx.compose.ui.semantics;

public final class Role {

    public static final Companion Companion = new Companion();

    public final int value;

    public Role(int value) {
        this.value = value;
    }

    public static final class Companion {
        public int getButton_o7Vup1c() {
            return 0;
        }
    }
}
