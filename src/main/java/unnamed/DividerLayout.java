/*
 * Adds the divider's computed position to the header content passed up to SectionTitleLayout.
 */
package unnamed;

/** The BlueClassic header: the name between a top rule and a thick divider. */
public final class DividerLayout extends SectionTitleLayout {
    public final DividerPosition divider;

    public DividerLayout(HeaderSectionLayout content, DividerPosition divider) {
        super(content);
        this.divider = divider;
    }
}
