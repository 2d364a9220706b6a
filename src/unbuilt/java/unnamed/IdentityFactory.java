/*
 * Wraps given styled text in a TransformedText with the identity offset mapping, so positions map
 * one to one; it also keeps a shared instance and one IdentityLambda that getNone returns.
 */
package unnamed;

public final class IdentityFactory {
    static final IdentityFactory $$INSTANCE = new IdentityFactory();
    private static final IdentityFactoryNone None = new IdentityLambda(29);

    private IdentityFactory() {}

    private static final TransformedText createNoneIdentity(StyledText annotations) {
        return new TransformedText(annotations, OffsetMapping.Companion.getIdentity());
    }

    public static TransformedText createIdentity(StyledText annotations) {
        return createNoneIdentity(annotations);
    }

    public static void getNone$annotations() {}

    public final IdentityFactoryNone getNone() {
        return None;
    }
}
