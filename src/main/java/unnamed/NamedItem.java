/*
 * Abstract base that fixes a name once at construction for subclasses to read.
 */
package unnamed;

public abstract class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
