package unnamed;

import android.os.Bundle;

/**
 * Base fragment that takes its {@link HelperActivity} from the host activity.
 */
public abstract class BaseHelperFragment extends ResourceEntry implements FragmentContract {

    /**
     * Host-activity helper set in {@link #onCreate}.
     */
    public HelperActivity helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3 hostActivity = getHostActivity();
        // The host must be a HelperActivity. Otherwise an error is reported and helper stays null.
        if (hostActivity instanceof HelperActivity) {
            helper = (HelperActivity) hostActivity;
        } else {
            Logger2.reportError("Cannot use this fragment without the helper activity");
        }
    }
}
