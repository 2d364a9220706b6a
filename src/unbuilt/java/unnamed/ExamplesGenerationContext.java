package unnamed;

import java.security.MessageDigest;
import java.util.Locale;

import mivirio.cvbuilder.enums.MenuType;

public final class ExamplesGenerationContext
{
    public final String targetTitle;
    public final ContactInfoDetails sectionDetails;
    public final String fallbackCareerTitle;

    public ExamplesGenerationContext(final String targetTitle, final ContactInfoDetails sectionDetails, final String fallbackCareerTitle) {
        targetTitle.getClass();
        sectionDetails.getClass();
        fallbackCareerTitle.getClass();
        this.targetTitle = targetTitle;
        this.sectionDetails = sectionDetails;
        this.fallbackCareerTitle = fallbackCareerTitle;
    }

    /**
     * SHA-256 of the trimmed, lower-cased text and menu type name, encoded as a string.
     */
    public static final String computeHash(final MenuType menuType, final String s) {
        try {
            menuType.getClass();
            s.getClass();
            final String input = StringUtils2.trim(CollectionUtils.joinToString((Iterable)Checks3.listOf(new String[] { s, menuType.name() }), "\n", null, null, 0, null, 62)).toString();
            final Locale root = Locale.ROOT;
            root.getClass();
            final String lowerCase = input.toLowerCase(root);
            lowerCase.getClass();
            final byte[] bytes = MessageDigest.getInstance("SHA-256").digest(lowerCase.getBytes(CharsetConstants.DEFAULT_CHARSET));
            bytes.getClass();
            final SuspendRecursiveHashMapCreator suspendRecursiveHashMapCreator = new SuspendRecursiveHashMapCreator(21);
            return HexEncoder.joinBytes(bytes, "", suspendRecursiveHashMapCreator, 30);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final ExamplesGenerationContext copyWithTargetTitle(final ExamplesGenerationContext examplesGenerationContext, final String s) {
        final ContactInfoDetails sectionDetails = examplesGenerationContext.sectionDetails;
        final String fallbackCareerTitle = examplesGenerationContext.fallbackCareerTitle;
        examplesGenerationContext.getClass();
        s.getClass();
        sectionDetails.getClass();
        fallbackCareerTitle.getClass();
        return new ExamplesGenerationContext(s, sectionDetails, fallbackCareerTitle);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExamplesGenerationContext)) {
            return false;
        }
        final ExamplesGenerationContext examplesGenerationContext = (ExamplesGenerationContext) o;
        return Checks3.areEqual((Object)this.targetTitle, (Object)examplesGenerationContext.targetTitle) && Checks3.areEqual((Object)this.sectionDetails, (Object)examplesGenerationContext.sectionDetails) && Checks3.areEqual((Object)this.fallbackCareerTitle, (Object)examplesGenerationContext.fallbackCareerTitle);
    }

    @Override
    public final int hashCode() {
        return this.fallbackCareerTitle.hashCode() + (this.sectionDetails.hashCode() + this.targetTitle.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder m = new StringBuilder("ExamplesGenerationContext(targetTitle=");
        m.append(this.targetTitle);
        m.append(", sectionDetails=");
        m.append(this.sectionDetails);
        m.append(", fallbackCareerTitle=");
        return HashUtils.finishWithText(m, this.fallbackCareerTitle, ")");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
