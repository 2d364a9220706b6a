/*
 * Source implementation that only holds a Host in its source field.
 */
package unnamed;

public final class SourceWrapper implements Source {
    public final Host source;

    public SourceWrapper(Host host) {
        this.source = host;
    }
}
