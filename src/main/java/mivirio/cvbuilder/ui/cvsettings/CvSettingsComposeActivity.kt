/*
 * Hosts the CV settings Compose screen. onCreate enables edge-to-edge with a dark status bar and
 * an automatic navigation bar, then sets the content to CvSettingsContent. CvSettingsContent is
 * built with this activity, so it can reach the public click handlers and viewModel.
 */
package mivirio.cvbuilder.ui.cvsettings

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.ComponentActivityKt
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.internal.ComposableLambdaImpl
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity
import unnamed.CvSettingsContent
import unnamed.CvSettingsViewModel

/**
 * The CV layout settings screen; its links open the reorder, language and template screens.
 */
class CvSettingsComposeActivity : ComponentActivity() {
    /**
     * Created on first access through viewModels(), scoped to this activity, so it survives
     * configuration changes.
     */
    @JvmField
    val viewModel: Lazy<CvSettingsViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.auto(0, 0))
        ComponentActivityKt.setContent(this, null, ComposableLambdaImpl(1596519536, true, CvSettingsContent(this)))
    }

    /**
     * Each handler starts its screen without finishing this one, so Back returns to the settings.
     */
    fun onClickReorderSections() {
        startActivity(Intent(this, ReorderSectionsActivity::class.java))
    }

    fun onClickSelectLanguage() {
        startActivity(Intent(this, ChooseLanguageActivity::class.java))
    }

    fun onClickSelectTemplate() {
        startActivity(Intent(this, ChooseTemplateActivity::class.java))
    }
}
