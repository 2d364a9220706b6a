/*
 * Abstract equality strategy: subclasses supply equal and hash, and equivalent wraps equal with
 * identity and null checks.
 */
package unnamed;

public abstract class Equivalence {
    public Equivalence(int i) {
    }

    public abstract boolean equal(Object obj, Object obj2);

    public abstract int hash(Object obj);

    public final boolean equivalent(Object obj, Object obj2) {
        // The same reference, including two nulls, is equivalent and one null is not, so equal
        // never receives null from here.
        if (obj == obj2) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        return equal(obj, obj2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj;
    }

    public Equivalence() {
    }
}
