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

    /** The title goes to the toolbar set as the action bar. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportToolbar != null) supportToolbar.setTitle(title);
    }

    /** Up with nothing to go up to: not handled. */
    public boolean onSupportNavigateUp() {
        // Always false; androidx goes to the manifest's parent activity when one is declared.
        return false;
    }
}
