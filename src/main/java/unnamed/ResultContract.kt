/*
 * Passes the caller's intent through unchanged to be launched, and wraps whatever result code and
 * intent come back, the intent possibly null, in an ActivityResult.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given intent for a result and hands back its code and data. */
class ResultContract(private val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
