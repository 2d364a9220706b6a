package unnamed;

public abstract class BaseFragment extends FragmentCore implements FragmentContract {
    /**
     * Passes null for all nine FragmentCore constructor arguments.
     */
    protected BaseFragment() {
        super(null, null, null, null, null,
            null, null, null, null);
    }
}
