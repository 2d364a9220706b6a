// Stand-in for androidx.compose.foundation.layout.RowKt: a Row's measure policy lays its children side by side.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowKt {

    private static final MeasurePolicy ROW = new MeasurePolicy() {
        @Override
        public boolean isHorizontal() {
            return true;
        }
    };

    private RowKt() {
    }

    public static final MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // The same policy whatever the arrangement and alignment, unlike Compose.
        return ROW;
    }
}
