// Stand-in for androidx.compose.foundation.layout.ColumnKt: a Column's measure policy stacks its children.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnKt {

    private static final MeasurePolicy COLUMN = new MeasurePolicy() { };

    private ColumnKt() {
    }

    public static final MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // The same policy whatever the arrangement and alignment, unlike Compose.
        return COLUMN;
    }
}
