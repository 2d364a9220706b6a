/*
 * Reads the major Java version once, at class load, from the java.version property into
 * JAVA_VERSION, with 6 as the fallback.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int JAVA_VERSION;

    static {
        String str = System.getProperty("java.version");
        int i = 0;
        int value;
        try {
            // Splitting on dot or underscore, "1.8.0_292" gives 1 and then 8, so old 1.x numbering
            // yields 8, while "11.0.2" gives 11.
            String[] versionElements = str.split("[._]", 3);
            value = Integer.parseInt(versionElements[0]);
            if (value == 1 && versionElements.length > 1) {
                value = Integer.parseInt(versionElements[1]);
            }
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (value == -1) {
            value = -1;
            try {
                StringBuilder sb = new StringBuilder();
                // Handles forms the split cannot parse, such as "17-ea", by taking the leading
                // digits, here 17.
                for (; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    sb.append(c);
                }
                value = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e2) {
                // no leading digits: fall back to the default below
            }
        }
        // With no leading digits the empty text fails to parse too, so the value stays -1 and
        // becomes 6.
        JAVA_VERSION = value == -1 ? 6 : value;
    }

    public static boolean isJava9OrLater() {
        return JAVA_VERSION >= 9;
    }
}
