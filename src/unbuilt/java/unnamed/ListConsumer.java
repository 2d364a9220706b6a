/*
 * Callback that receives a list of items together with their source.
 */
package unnamed;

import java.util.List;

public interface ListConsumer  {
       void dispatch(ItemSource source, List items);
}
