// Stand-in for the code-protection library's np.NPFog: decodes nothing, hands the value back as given.
package np;

public final class NPFog {
    private NPFog() {
    }

    public static int d(int value) {
        return value;
    }
}
