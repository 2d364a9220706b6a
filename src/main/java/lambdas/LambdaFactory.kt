/*
 * Reads the string resource again on every invoke rather than keeping a copy.
 */
package lambdas

import mivirio.cvbuilder.R
import unnamed.ProfileSettingsSink

/** The Compose onboarding AI-assistant screen's texts, built on first read: 18 the header, 19 the body (its markdown emphasis dropped, as the stand-in text shows it plain). */
class LambdaFactory(@JvmField val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        // Any kind other than 18 yields the body text, so 19 and unknown kinds give the same
        // result.
        18 -> ProfileSettingsSink.appContext().getString(R.string.cv_assistant)
        else -> ProfileSettingsSink.appContext().getString(R.string.cv_assistant_message).replace("**", "")
    }
}
