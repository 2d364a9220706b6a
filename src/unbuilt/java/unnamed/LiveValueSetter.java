package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * Mapper that writes the incoming value into a MutableValue, with the variant choosing how that
 * value is read.
 */
public final class LiveValueSetter implements Mapper {
  public final int variant;
  public final MutableValue target;

   public LiveValueSetter(MutableValue target, int variant) {
      this.variant = variant;
      this.target = target;
   }

  @Override
  public final Object invoke(Object value) {
    switch(variant) {
         case 0: {
            SubstitutionText v;
            // Variant 0 stores the substitution while it is showing and the original text
            // otherwise.
            v = (SubstitutionText)value;
            target.setValue(v.isShowingSubstitution()?v.getSubstitution():v.getOriginal());
            return Unit.INSTANCE;
         }
         default: {
            // Every other variant stores the list as given, and skips the write when no target was
            // supplied.
            List list = (List)value;
            MutableValue state = target;
            if(state != null) {
               state.setValue(list);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
