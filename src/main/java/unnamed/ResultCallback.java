/*
 * Android binder interface with a single callback that receives a result packed in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
    public abstract void onResult(Bundle bundle);
}
