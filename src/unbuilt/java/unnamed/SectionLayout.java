package unnamed;

import java.util.List;

/**
 * A section's id, layout, items and nested subsections.
 */
public interface SectionLayout {

    String getId();

    LayoutSpec getLayout();

    List getItems();

    List getSubsections();
}
