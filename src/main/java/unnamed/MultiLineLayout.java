/*
 * Keeps the rule segments as an untyped list, held by reference, beside the shared content layout.
 */
package unnamed;

import java.util.List;

/** A title between rules. */
public final class MultiLineLayout extends SectionTitleLayout {
    public final List segments;

    public MultiLineLayout(SectionTitleContentLayout content, List segments) {
        super(content);
        this.segments = segments;
    }
}
