// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity that takes a Toolbar as its action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private Toolbar supportToolbar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportToolbar = toolbar;
        if (toolbar != null && getTitle() != null) toolbar.setTitle(getTitle());
    }
}
