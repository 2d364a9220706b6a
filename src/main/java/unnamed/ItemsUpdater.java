/*
 * Contract for code that updates items from two lists and reports a name.
 */
package unnamed;

import java.util.List;

public interface ItemsUpdater {
    void update(List list, List list2);

    String getName();
}
