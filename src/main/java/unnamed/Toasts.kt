/*
 * Both methods build the toast from a string resource id on the application context, so no
 * activity is held; they differ only in duration.
 */
package unnamed

import android.widget.Toast
import mivirio.cvbuilder.MyApplication

/** Short toasts shown from anywhere, on the application context. */
object Toasts {
    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(MyApplication.companion.getAppContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /** An error message; it stays a little longer. */
    @JvmStatic
    fun showError(resId: Int) {
        Toast.makeText(MyApplication.companion.getAppContext(), resId, Toast.LENGTH_LONG).show()
    }
}
