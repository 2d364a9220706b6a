/*
 * Mapper implementation that only records an integer kind given at construction.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

public final class FunctionSelector implements Mapper {
    public final int kind;

    public FunctionSelector(int i) {
        this.kind = i;
    }
}
