package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's common activity base: the plus and post-purchase screens extend it, and
 * createLoadingDialog takes one.
 */
public class BaseActivity extends AppCompatActivity {
}
