/*
 * Four constants naming ways to resolve a conflict, with no behaviour attached.
 */
package unnamed;

public enum ConflictPolicy {
   REPLACE,
   KEEP,
   APPEND,
   APPEND_OR_REPLACE
}
