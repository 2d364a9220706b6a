/*
 * Sets a single TextView, built in code rather than from a layout, as the whole content, holding
 * the title the activity has when it is created.
 */
package mivirio.cvbuilder.ui.newonboard.template

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The home screen the onboarding opens once the CV is created; its content is not part of this version, so it shows its title. */
class NewHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = title })
    }
}
