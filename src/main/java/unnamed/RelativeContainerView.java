/*
 * A RelativeLayout subclass that offers only the Context constructor and adds no behaviour.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainerView extends RelativeLayout {
	public RelativeContainerView(Context context) {
		super(context);
	}
}
