// Stand-in for the code-protection library's np.dcc.protect.EntryPoint: binds and decodes nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
