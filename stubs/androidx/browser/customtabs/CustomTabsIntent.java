// Stand-in for androidx.browser's CustomTabsIntent: opens the page with a plain VIEW intent (no custom tab service here).
package androidx.browser.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final class Builder {
        private CustomTabColorSchemeParams colorScheme;

        public Builder setDefaultColorSchemeParams(CustomTabColorSchemeParams params) {
            colorScheme = params;
            return this;
        }

        public CustomTabsIntent build() {
            // The colour scheme is dropped; androidx's build puts it into the intent's extras.
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
        }
    }
}
