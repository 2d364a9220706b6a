// Stand-in for androidx.fragment.app.FragmentContainerView: a FrameLayout that adds the fragment named by android:name to the activity and holds its view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs == null ? null : attrs.getAttributeValue(ANDROID_NS, "name");
        // Without an id the fragment is silently not added, unlike androidx, which throws
        // IllegalStateException when android:name is set on a container lacking an id.
        if (name == null || !(context instanceof FragmentActivity) || getId() == NO_ID) return;
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            try {
                fragment.getClass().getMethod("onInflate", Context.class, AttributeSet.class, Bundle.class)
                        .invoke(fragment, context, attrs, null);
            } catch (NoSuchMethodException ignored) {
                // Fragments without onInflate take nothing from the layout.
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + name, e);
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(getId(), fragment).commitNow();
        // The container is not in the activity's views yet while its layout inflates, so the
        // fragment's view is attached here.
        View view = fragment.getView();
        if (view != null && view.getParent() == null) addView(view);
    }
}
