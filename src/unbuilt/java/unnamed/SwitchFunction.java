/*
 * A single Mapper whose id picks one of many small behaviours for the value passed to invoke.
 * Several ids only cast the input and return Unit, so an input of the wrong type throws
 * ClassCastException. Ids 9 and 11 set a marker key on a PropertyReceiver, and ids 2 to 8 convert
 * or test their input. Ids from 18 up, and any id outside 0 to 28, wrap the input List in an
 * IndexedFunction.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.List;

public final class SwitchFunction implements Mapper {
    /**
     * Fixed at construction; any value outside 0 to 28, negatives included, takes the default
     * branch.
     */
    public final int id;

    public SwitchFunction(final int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                final PropertyReceiver receiver = (PropertyReceiver)o;
                return unit;
            }
            case 1: {
                final PropertyReceiver receiver = (PropertyReceiver)o;
                return unit;
            }
            case 2: {
                final Context context = (Context)o;
                // Unwraps one level only: a ContextWrapper yields its base context, and any other
                // Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
            }
            case 3: {
                final String s = (String)o;
                // Prefixes the string, e.g. "milk" becomes "- milk"; a null input makes concat
                // throw.
                return "- ".concat(s);
            }
            case 4: {
                final String s = (String)o;
                return TextExtensions.trim(s).toString();
            }
            case 5: {
                final String s = (String)o;
                // Returns a boxed Boolean that is true when TextExtensions.isBlank reports the
                // string as not blank.
                return !TextExtensions.isBlank(s);
            }
            case 6: {
                return ExperimentUtils.fromByte((Byte)o);
            }
            case 7: {
                final FilterTarget target = (FilterTarget)o;
                // Accepts every FilterTarget; the cast still rejects inputs of other types.
                return Boolean.TRUE;
            }
            case 8: {
                return RequestUtils.convert((RequestSpec)o);
            }
            case 9: {
                final PropertyReceiver receiver = (PropertyReceiver)o;
                receiver.set(PropertyKeys.markerKey, unit);
                return unit;
            }
            case 10: {
                ((Long)o).longValue();
                return unit;
            }
            case 11: {
                final PropertyReceiver receiver = (PropertyReceiver)o;
                receiver.set(PropertyKeys.otherMarkerKey, unit);
                return unit;
            }
            case 12: {
                ((Long)o).longValue();
                return unit;
            }
            case 13: {
                final ActionEvent event = (ActionEvent)o;
                return unit;
            }
            case 14: {
                final DecayAnimator decayAnimator = (DecayAnimator)o;
                // The TaskRunnable built from the animator's state is posted through the
                // animator's handler, not run within this call.
                decayAnimator.getHandler().post(new TaskRunnable(2, decayAnimator.state));
                return unit;
            }
            case 15: {
                final PropertyReceiver receiver = (PropertyReceiver)o;
                return unit;
            }
            case 16: {
                final ActionEvent event = (ActionEvent)o;
                return unit;
            }
            case 17: {
                final View view = (View)o;
                return unit;
            }
            case 18: {
                // Ids 18 to 28 and the default each pass a different fixed code to
                // IndexedFunction, not in id order: 18 gives 12, 22 gives 0, and the default gives
                // 5.
                return new IndexedFunction(12, (List)o);
            }
            case 19: {
                return new IndexedFunction(3, (List)o);
            }
            case 20: {
                return new IndexedFunction(4, (List)o);
            }
            case 21: {
                return new IndexedFunction(1, (List)o);
            }
            case 22: {
                return new IndexedFunction(0, (List)o);
            }
            case 23: {
                return new IndexedFunction(7, (List)o);
            }
            case 24: {
                return new IndexedFunction(10, (List)o);
            }
            case 25: {
                return new IndexedFunction(8, (List)o);
            }
            case 26: {
                return new IndexedFunction(11, (List)o);
            }
            case 27: {
                return new IndexedFunction(6, (List)o);
            }
            case 28: {
                return new IndexedFunction(2, (List)o);
            }
            default: {
                return new IndexedFunction(5, (List)o);
            }
        }
    }
}
