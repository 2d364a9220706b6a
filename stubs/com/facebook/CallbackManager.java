// Stand-in for the Facebook SDK's CallbackManager: hands activity results on to the login callbacks (no Facebook login happens here).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // Always returns false and passes nothing on, unlike the SDK's manager.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
