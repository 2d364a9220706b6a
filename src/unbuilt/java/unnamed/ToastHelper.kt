package unnamed

import android.widget.Toast
import mivirio.cvbuilder.MyApplication

/**
 * Short messages from a string resource, shown over whatever screen is up.
 */
object ToastHelper {
    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(MyApplication.companion.appContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showError(resId: Int) {
        Toast.makeText(MyApplication.companion.appContext, resId, Toast.LENGTH_LONG).show()
    }
}
