/*
 * Abstract SectionHandle whose subclasses return a DependencyHolder from getSection.
 */
package unnamed;

public abstract class SectionSource implements SectionHandle {

    public abstract DependencyHolder getSection();
}
