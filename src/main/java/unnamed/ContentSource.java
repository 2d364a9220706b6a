/*
 * Named provider of items that also answers per-key enabled checks, width measurements for names
 * and a style.
 */
package unnamed;

import java.util.List;

public interface ContentSource {
    String getName();

    List getItems();

    boolean isEnabled(String configKey);

    float measureWidth(String name);

    ContentStyle getStyle();
}
