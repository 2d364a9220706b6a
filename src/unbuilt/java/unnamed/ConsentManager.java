/*
 * Decides whether ads may be requested from a t9e consent state obtained through a lazy holder,
 * logs consent errors with their code and message, and starts consent gathering through eg5.S.
 */
package unnamed;

import android.app.Activity;

public final class ConsentManager {
    public final fua consentState = new fua(new ConfigProvider(2));

    public static void logError(String method, String message, jv0 error) {
        ErrorReporter.logWithRateLimit(ErrorReporter.instance, AdEventTarget.AD_CONSENT, "AdConsentManager.".concat(method), message, al6.H0(new io7[]{new io7("code", error.c), new io7("message", error.b)}), 48);
    }

    public final boolean canRequestAds() {
        t9e consentState = getConsentState();
        // A set is_pub_misconfigured flag allows ads at once, before the consent status is read.
        boolean misconfigured = consentState.a.b.getBoolean("is_pub_misconfigured", false);
        boolean ready = true;
        if (misconfigured) {
            return true;
        }
        synchronized (consentState.d) {
            if (!consentState.f) {
                ready = false;
            }
        }
        // Status is read only when f is true under the lock on d, otherwise it counts as 0; only
        // statuses 1 and 3 allow ads, so 0 or 2 return false.
        int status = ready ? consentState.a.b.getInt("consent_status", 0) : 0;
        return status == 1 || status == 3;
    }

    public final t9e getConsentState() {
        Object value = this.consentState.getValue();
        return (t9e) value;
    }

    public final Object gatherConsent(Activity activity, LoadBannerContinuation continuation) {
        az2 dispatcher = a93.a;
        return eg5.S(yh6.a.f, new GatherConsentTask(activity, this, null), continuation);
    }
}
