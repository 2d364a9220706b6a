/*
 * Client subclass of so4 that forwards context, activity, API descriptor, options and settings to
 * its parent. It also defines two API descriptors, Blockstore and CloudMessaging.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PlayServicesClient extends so4 implements xx0 {
    public static final ry9 BLOCKSTORE_API;
    public static final ry9 CLOUD_MESSAGING_API;

    static {
        // Each API gets its own ut8 key instance built with 15, while the vyd builders differ: 2
        // for Blockstore and 1 for CloudMessaging.
        ut8 blockstoreKey = new ut8(15);
        vyd blockstoreBuilder = new vyd(2);
        BLOCKSTORE_API = new ry9("Blockstore.API", blockstoreBuilder, blockstoreKey);
        ut8 cloudMessagingKey = new ut8(15);
        vyd cloudMessagingBuilder = new vyd(1);
        CLOUD_MESSAGING_API = new ry9("CloudMessaging.API", cloudMessagingBuilder, cloudMessagingKey);
    }

    public PlayServicesClient(Context context, Activity activity, ry9 api, c10 options, ro4 settings) {
        super(context, activity, api, options, settings);
    }
}
