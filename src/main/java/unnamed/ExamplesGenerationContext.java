/*
 * Immutable value holding a target title, section details and a fallback career title. It also has
 * a static helper that turns a text and a menu type into a stable hex SHA-256 key. Contexts are
 * never changed in place: copyWithTargetTitle builds a new one that keeps the other two fields.
 * Equality and hashing cover all three fields, so contexts can serve as map keys.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.enums.MenuType;

public final class ExamplesGenerationContext
{
    public final String targetTitle;
    public final ContactInfoDetails sectionDetails;
    public final String fallbackCareerTitle;

    /**
     * Every argument must be non-null; getClass() on each throws NullPointerException before any
     * field is assigned.
     */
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
            // Joins the text and the menu-type name with a newline, then trims only the outer
            // whitespace. For text " Dev " the joined form is " Dev \n" plus the name, and
            // trimming keeps the space before the newline.
            final String input = StringsKt.trim((CharSequence) CollectionsKt.joinToString((Iterable)CollectionsKt.listOf(new String[] { s, menuType.name() }), "\n", "", "", -1, "...", null)).toString();
            // Locale.ROOT makes the lower-casing independent of the device language, so the same
            // input always yields the same hash.
            final Locale root = Locale.ROOT;
            root.getClass();
            final String lowerCase = input.toLowerCase(root);
            lowerCase.getClass();
            // Hashes the lower-cased string as UTF-8 bytes; SHA-256 always gives 32 bytes.
            final byte[] bytes = MessageDigest.getInstance("SHA-256").digest(lowerCase.getBytes(Charsets.UTF_8));
            bytes.getClass();
            // Each byte becomes two lowercase hex digits, giving 64 characters. A negative byte
            // such as -1 prints as "ff" because %x treats a Byte as unsigned.
            return ArraysKt.joinToString(bytes, "", "", "", -1, "...", b -> String.format("%02x", b));
        } catch (Throwable undeclared$) {
            // Checked exceptions, such as NoSuchAlgorithmException from getInstance, propagate
            // unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The other two fields are read from the source before its null check, so a null source fails
     * on that field access. A null new title fails at its own check.
     */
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
        return Intrinsics.areEqual((Object)this.targetTitle, (Object)examplesGenerationContext.targetTitle) && Intrinsics.areEqual((Object)this.sectionDetails, (Object)examplesGenerationContext.sectionDetails) && Intrinsics.areEqual((Object)this.fallbackCareerTitle, (Object)examplesGenerationContext.fallbackCareerTitle);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over targetTitle, sectionDetails and fallbackCareerTitle in
        // that order. No null guard is needed because the constructor rejects nulls.
        return this.fallbackCareerTitle.hashCode() + (this.sectionDetails.hashCode() + this.targetTitle.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder m = new StringBuilder("ExamplesGenerationContext(targetTitle=");
        m.append(this.targetTitle);
        m.append(", sectionDetails=");
        m.append(this.sectionDetails);
        m.append(", fallbackCareerTitle=");
        m.append(this.fallbackCareerTitle);
        m.append(")");
        return m.toString();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the caller's T be inferred as an unchecked type, so the compiler
        // allows throwing a checked exception here.
        throw (T) thrown;
    }
}
