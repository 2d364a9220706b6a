/*
 * A LayoutScope that adds only a fixed "<Head>" text form.
 */
package unnamed;

public final class HeadNode extends LayoutScope {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
