/*
 * Mutable holder for two public string fields, permission and troops.
 */
package unnamed;

public final class StringPair {
    public String permission;
    public String troops;
}
