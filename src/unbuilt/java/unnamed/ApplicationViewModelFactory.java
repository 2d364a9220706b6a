/*
 * Hands the Application to ApplicationAware and adds no behavior of its own.
 */
package unnamed;

import android.app.Application;

public class ApplicationViewModelFactory extends ApplicationAware {

    public ApplicationViewModelFactory(Application application) {
        super(application);
    }

}
