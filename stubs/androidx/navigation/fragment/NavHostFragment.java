// Stand-in for androidx.navigation.fragment.NavHostFragment: hosts the fragments of its NavController's destinations in its own container.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";

    private NavController navController;
    private int graphResId;

    public static NavHostFragment create(int graphResId) {
        NavHostFragment fragment = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH_ID, graphResId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Reads app:navGraph when the fragment is declared in a layout. */
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        graphResId = attrs.getAttributeResourceValue(APP_NS, "navGraph", 0);
    }

    /** The navigation graph this host shows; 0 for none. */
    public final int getGraphId() {
        return graphResId;
    }

    public final void setGraphId(int graphId) {
        graphResId = graphId;
    }

    public final NavController getNavController() {
        if (navController == null) throw new IllegalStateException("NavController is not available before onCreate()");
        return navController;
    }

    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        }
        View view = fragment.getView();
        if (view == null) throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
        return Navigation.findNavController(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState goes unused, so after re-creation the back stack starts empty, where
        // the library restores it.
        navController = new NavController(this);
        if (graphResId == 0 && getArguments() != null) graphResId = getArguments().getInt(KEY_GRAPH_ID);
        if (graphResId != 0) navController.setGraph(graphResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        navController.showStartDestination();
    }
}
