/*
 * Orders byte arrays lexicographically, treating each byte as unsigned; the single enum constant
 * serves as the shared comparator instance.
 */
package unnamed;

import java.util.Comparator;

public enum UnsignedBytesComparator implements Comparator {
    INSTANCE;

    @Override
    public int compare(Object leftObject, Object rightObject) {
        byte[] left = (byte[]) leftObject;
        byte[] right = (byte[]) rightObject;
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            // Masking with 0xff maps byte -1 to 255, so -1 against 1 gives 254 and the first array
            // sorts after.
            int result = (left[i] & 0xff) - (right[i] & 0xff);
            if (result != 0) {
                return result;
            }
        }
        // When one array is a prefix of the other, the shorter comes first: {1, 2} against {1, 2,
        // 3} gives -1.
        return left.length - right.length;
    }

    @Override
    public String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
