// Stand-in for androidx.databinding.DataBinderMapper: gives the binding class of a data-binding layout for its inflated views.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    public abstract ViewDataBinding getDataBinderForViews(View[] views, int layoutId);

    /** Mappers of the libraries this one depends on. */
    public List getDataBinders() {
        return Collections.emptyList();
    }
}
