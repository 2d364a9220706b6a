/*
 * Abstract base for the app's fragments that adds nothing beyond Fragment itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected BaseFragment() {
        super();
    }
}
