/*
 * Handles one drawer selection in three stages. It sets the title for known sections, then runs
 * the items that act instead of navigating. Every other item navigates to the destination whose id
 * equals the item id, is checked, and closes the drawer. Every path returns true, so the selection
 * is always reported as handled.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import java.util.UUID
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.plus.SuperUserActivity
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity

/**
 * The drawer's item listener (DispatchWrapper's kind 26, moved out of it): items that act do so
 * here; the others navigate to their destination and close the drawer.
 */
class NavItemListener(private val activity: MainActivity, private val kind: Int) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val b = activity
        // Only the listed items change the title bar; other items keep the current title.
        val title = when (item.itemId) {
            R.id.nav_contact -> b.getString(R.string.menu_contact)
            R.id.nav_intro -> b.getString(R.string.menu_intro)
            R.id.nav_career -> b.getString(R.string.menu_career)
            R.id.nav_edu -> b.getString(R.string.menu_edu)
            R.id.nav_key_skills -> b.getString(R.string.menu_skills)
            R.id.nav_projects -> b.getString(R.string.menu_projects)
            R.id.nav_user_named -> b.getString(R.string.menu_user_named)
            R.id.nav_interests -> b.getString(R.string.menu_interests)
            R.id.nav_references -> b.getString(R.string.menu_references)
            R.id.nav_hosted_pdf -> b.getString(R.string.menu_hosted_cv)
            R.id.nav_job_search -> b.getString(R.string.menu_job_search)
            R.id.nav_resignation_letter -> b.getString(R.string.menu_resignation_letter)
            else -> null
        }
        // A null title leaves the toolbar text as it was, so share keeps the previous section's
        // title.
        if (title != null) {
            b.setTitle(title)
        }

        // Scan, download, share and upgrade return early, so the navigate, check and drawer-close
        // steps below never run for them. Only resume scan updates the nav state.
        if (item.itemId == R.id.nav_resume_scan) {
            // Logged before the scan starts. Download, share and upgrade skip this analytics call.
            b.analytics.logMainMenuClick(item.itemId)
            b.startResumeScan(true)
            return true
        }

        if (item.itemId == R.id.nav_download_cv) {
            // A fresh random id tags each download attempt.
            val attemptId = UUID.randomUUID().toString()
            // The watcher runs in the activity's lifecycle scope, so its work is cancelled when
            // the activity is destroyed.
            b.startDownload(attemptId, DownloadWatcher(b).watch(b.lifecycleScope), false)
            return true
        }

        if (item.itemId == R.id.nav_share) {
            b.shareApp(102)
            return true
        }

        if (item.itemId == R.id.nav_get_pro) {
            if (b.entitlements.isPro()) {
                val rc = b.remoteConfig
                // Pro users go to one of two activities chosen by the remote config flag; others
                // see the upgrade screen.
                val targetClass = if (RemoteConfigKt.getBooleanValue(rc, R.string.REMOTE_CONFIG_KEY_POST_PLUS_PURCHASE)) {
                    PostPlusPurchaseActivity::class.java
                } else {
                    SuperUserActivity::class.java
                }
                // The fade pair replaces the default activity transition for this start.
                b.startActivity(Intent(b, targetClass))
                @Suppress("DEPRECATION")
                b.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                return true
            } else {
                // Non-pro users get the general paywall, with true passed to openPurchaseScreen as
                // given.
                b.openPurchaseScreen(PaywallType.General, true)
                return true
            }
        }

        // Analytics gets every navigating item's id before navigation runs.
        b.analytics.logMainMenuClick(item.itemId)

        // Item ids double as destination ids. A menu id with no matching destination makes
        // navigate throw IllegalArgumentException.
        b.navController.navigate(item.itemId, null, b.buildNavOptions())

        val navView = b.navigationView
        // The item id must exist in the navigation view's menu, since findItem's result is used
        // without a null check.
        val menuItem = navView.menu.findItem(item.itemId)
        menuItem.isChecked = true

        // Handle drawer visibility
        if (!b.isDrawerFixed()) {
            // A locked drawer stays open.
            b.drawerLayout.close()
        }
        // Returning true also shows the item as the selected one in the navigation view.
        return true
    }
}
