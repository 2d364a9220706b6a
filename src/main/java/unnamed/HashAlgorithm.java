/*
 * Names a hash algorithm by its string, with shared constants for SHA256, SHA384 and SHA512;
 * toString returns that name unchanged.
 */
package unnamed;

public final class HashAlgorithm {
    public final String name;
    public static final HashAlgorithm SHA256;
    static {
        SHA256 = new HashAlgorithm("SHA256");
    }
    public static final HashAlgorithm SHA384;
    static {
        SHA384 = new HashAlgorithm("SHA384");
    }
    public static final HashAlgorithm SHA512;
    static {
        SHA512 = new HashAlgorithm("SHA512");
    }

    public HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
