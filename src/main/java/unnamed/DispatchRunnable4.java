/*
 * Hands control from DeepLinkActivity to another activity once run. The constructor stores an
 * opcode and three untyped operands, and run() casts them by opcode. For opcode 11 the caller must
 * therefore pass the activity, the target activity class and the destination string, in that
 * order.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

public final class DispatchRunnable4 implements Runnable {

    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable4(int opcode, Object first, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Dispatches on opcode; an opcode that is not built throws.
     */
    @Override
    public final void run() {
        int opcode = this.opcode;
        switch (opcode) {
            case 11: {
                DeepLinkActivity receiver = (DeepLinkActivity) this.first;
                Class targetActivityClass = (Class) this.second;
                String deepLinkDestination = (String) this.third;
                Map routes = DeepLinkActivity.sectionTitles;
                Intent navigationIntent = new Intent(receiver, targetActivityClass);

                boolean isRootTask = receiver.isTaskRoot();
                // A non-root activity gets NEW_TASK together with CLEAR_TASK, so the target starts
                // in a cleared task; a task root keeps its current task.
                if (!isRootTask) {
                    navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                // The flag extra is set only for the launcher with a non-null destination; a null
                // destination reaches the launcher without it.
                if (targetActivityClass.equals(LauncherActivity.class) && deepLinkDestination != null) {
                    navigationIntent.putExtra("LAUNCHER_ACTIVITY_KEY_FROM_DEEP_LINK", true);
                }

                receiver.startActivity(navigationIntent);
                receiver.finish();
                return;
            }
            // The other opcodes are not built (src/unbuilt/java/unnamed/DispatchRunnable4UncalledParts.java).
            default:
                throw new IllegalArgumentException("DispatchRunnable4 opcode " + opcode);
        }
    }
}
