/*
 * Lets MainActivity post several different first-frame jobs through one Runnable type. The kind
 * given at construction picks the branch run takes, and every branch only calls back into the
 * activity. The activity's navigation view and header must therefore already be inflated when run
 * executes.
 */
package unnamed

import android.view.View
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/** Work MainActivity runs once its first frame is laid out, chosen by kind. */
class PreDrawAction(private val view: View, private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Every kind other than 0, 2 and 4 falls to the tooltip branch, so kind 1 or 3 also leads
        // to the tooltip check.
        when (kind) {
            // Colours of the drawer's items.
            0 -> activity.tintMenuItems(activity.navigationView.menu)
            // The header's resume switcher opens the library; its Plus and sign-in entries act (the sign-in
            // entry reads Share the app for a signed-in user).
            2 -> {
                val header = activity.navHeaderView
                // findViewById returns null when the header lacks a view; the safe calls then skip
                // that listener instead of throwing.
                header.findViewById<View>(R.id.nav_header_resume_switcher)?.setOnClickListener { activity.openResumeLibrary() }
                header.findViewById<View>(R.id.nav_header_upgrade_button)?.setOnClickListener {
                    activity.openPurchaseScreen(PaywallType.General)
                }
                // The Plus badge, shown to Plus users only, opens what the drawer's Plus item opens for them.
                header.findViewById<View>(R.id.nav_header_plus_animation)?.setOnClickListener {
                    // Builds a fresh NavItemListener with kind 26 on each tap and hands it the
                    // drawer's nav_get_pro item; the boolean it returns is discarded.
                    NavItemListener(activity, 26).onNavigationItemSelected(activity.navigationView.menu.findItem(R.id.nav_get_pro))
                }
                // The label is picked once, when run executes, but the click handler below checks
                // sign-in again at tap time, so the action taken follows the current sign-in state
                // even if the label is stale.
                header.findViewById<android.widget.TextView>(R.id.nav_header_sign_into_app)?.text = activity.getString(
                    if (mivirio.cvbuilder.AppServices.isNonAnonymousUserSignedIn()) R.string.nav_header_share_app else R.string.nav_header_sign_in)
                header.findViewById<View>(R.id.nav_header_sign_into_app)?.setOnClickListener {
                    // Signed-in users share the app from here; others sign in.
                    if (mivirio.cvbuilder.AppServices.isNonAnonymousUserSignedIn()) {
                        activity.shareApp(103)
                    } else {
                        activity.maybeStartSignIn(true)
                    }
                }
            }
            // The header's Plus state.
            4 -> activity.updatePlusHeader()
            // The "View CV" tooltip, until the user has seen it once.
            else -> if (!DefaultSink.getPreferences().isTooltipViewCvShown()) activity.showViewCvTooltip()
        }
    }
}
