// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity whose support FragmentManager moves its fragments along with the activity's lifecycle, and which hands a fragment's activity results back to it.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends ComponentActivity {

    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    private final Map<Integer, Fragment> fragmentRequests = new HashMap<>();

    public FragmentActivity() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                fragmentManager.moveToHostState());
        getOnBackPressedDispatcher().addCallback(new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!fragmentManager.popBackStackImmediate()) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragmentRequests.put(requestCode, fragment);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched to fragments by request code alone, so a later request with the same
        // code replaces the earlier fragment, while androidx keeps fragment requests apart from
        // the activity's own codes.
        Fragment fragment = fragmentRequests.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    Lifecycle.State hostState() {
        return getLifecycle().getCurrentState();
    }
}
