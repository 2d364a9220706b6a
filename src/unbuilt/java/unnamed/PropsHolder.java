/*
 * Pairs a fixed owner with a mutable active flag and a current value that starts as null.
 */
package unnamed;

public final class PropsHolder {
    public final fp7 owner;
    public boolean active;
    public rjc current = null;
    
    public PropsHolder(fp7 owner) {
        this.owner = owner;
    }
}
