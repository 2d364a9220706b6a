/*
 * Abstract base holding one content object, set once through a subclass constructor and readable
 * by anyone.
 */
package unnamed;

/**
 * A laid-out title and what is drawn with it. content is a SectionTitleContentLayout for section
 * titles and a HeaderSectionLayout for the CV header.
 */
public abstract class SectionTitleLayout {
    public final Object content;

    protected SectionTitleLayout(Object content) {
        this.content = content;
    }
}
