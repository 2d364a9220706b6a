// Stand-in for uCrop's UCrop: its Options, the extras bundle that styles and limits the crop screen.
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {

    /**
     * Options here has no setters; uCrop's Options fills this bundle through them.
     */
    public static class Options {
        public final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }
    }
}
