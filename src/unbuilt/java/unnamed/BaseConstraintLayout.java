/*
 * Abstract ConstraintLayout implementing ViewContract, constructed with null passed as the
 * superclass context.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {
    public static final int DEFAULT_STATE = 0;

    protected BaseConstraintLayout() {
        super(null);
    }
}
