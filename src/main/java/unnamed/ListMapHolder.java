package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pairs a list with a map in public final fields. EMPTY holds the shared empty list and map from
 * Collections.
 */
public final class ListMapHolder {
   public final Map map;
   public final List list;
   public static final ListMapHolder EMPTY = new ListMapHolder(Collections.EMPTY_LIST, Collections.EMPTY_MAP);

   /**
    * Arguments come list first, then map, although the fields are declared map first; EMPTY
    * follows the argument order.
    */
   public ListMapHolder(List list, Map map) {
      this.map = map;
      this.list = list;
   }
}
