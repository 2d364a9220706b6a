/*
 * Declares one conversion that turns an Android IBinder into an object of any type.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {

   Object fromBinder(IBinder binder);
}
