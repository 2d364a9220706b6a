/*
 * Returns a fresh Android BulletSpan with a 20-pixel gap, ignoring both the context and the node.
 */
package unnamed;

import android.text.style.BulletSpan;

public final class BulletSpanFactory implements SpanFactory {
    @Override
    public final Object create(SpanContext context, SpanNode node) {
        return new BulletSpan(20);
    }
}
