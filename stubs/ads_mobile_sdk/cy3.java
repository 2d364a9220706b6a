// Stand-in for the Google Mobile Ads SDK's internal tracer (shipped name cy3): the current trace context and spans that record nothing.
package ads_mobile_sdk;

public final class cy3 {
    private static final cy3 CURRENT = new cy3();

    /** The span open in this context, or null. */
    public Object a;

    /** The current trace context. */
    public static cy3 b() {
        return CURRENT;
    }

    /** Opens a span named cuiName with the given tags. */
    public static mx3 a(Object cuiName, Object tags, boolean root) {
        return new mx3();
    }

    /** Puts span into context as its open span. */
    public static void a(cy3 context, Object span) {
        context.a = span;
    }
}
