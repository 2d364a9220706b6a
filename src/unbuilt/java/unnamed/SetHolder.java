package unnamed;

import java.util.Set;

/**
 * SetContract implementation that keeps the given set in a public final field.
 */
public final class SetHolder implements SetContract {

   public final Set values;

   public SetHolder(Set values) {
      this.values = values;
   }
}
