/*
 * Joins two Modifiers into one ordered pair that is always traversed left before right.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class CombinedContext implements Modifier {
    public final Modifier left;
    public final Modifier right;
    
    public CombinedContext(final Modifier left, final Modifier right) {
        this.left = left;
        this.right = right;
    }
    
    @Override
    public final boolean all(final ni4 predicate) {
        // Short-circuits, so right is checked only when left passes.
        return this.left.all(predicate) && this.right.all(predicate);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof CombinedContext) {
            final CombinedContext combinedContext = (CombinedContext)o;
            if (!this.left.equals(combinedContext.left) || !fg5.f(this.right, combinedContext.right)) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public final Object foldIn(final Object o, final bj4 operation) {
        // The left fold's result becomes the right fold's starting value, so elements are visited
        // from left to right.
        return this.right.foldIn(this.left.foldIn(o, operation), operation);
    }
    
    @Override
    public final int hashCode() {
        // Order-sensitive: hashes 1 and 2 give 1 + 2·31 = 63, and swapped they give 2 + 31 = 33.
        return this.left.hashCode() + this.right.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        StringBuilder append = (StringBuilder)this.foldIn(new StringBuilder("["), new sj(16));
        // The fold fills the builder after the opening bracket, and the closing bracket is added
        // here.
        append.append("]");
        return append.toString();
    }
}
