/*
 * Holds the text shown by a translated node: the original text, the substitution that replaces it,
 * a flag for which of the two is shown, and an optional cached paragraph layout. Everything except
 * the original can be changed after construction.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final StyledText original;
    public StyledText substitution;
    public boolean isShowingSubstitution;
    public ParagraphLayoutCache layoutCache;

    /**
     * A new value always starts showing the original text, with no layout cache.
     */
    public TextSubstitutionValue(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public final ParagraphLayoutCache getLayoutCache() {
        return this.layoutCache;
    }

    public final StyledText getOriginal() {
        return this.original;
    }

    public final StyledText getSubstitution() {
        return this.substitution;
    }

    public final boolean isShowingSubstitution() {
        return this.isShowingSubstitution;
    }

    public final void setLayoutCache(ParagraphLayoutCache layoutCache) {
        this.layoutCache = layoutCache;
    }

    /**
     * Equality compares all four fields, so two values with equal texts differ if only their flag
     * or their layout cache differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue other = (TextSubstitutionValue) obj;
        return ObjectChecks.areEqual(this.original, other.original) && ObjectChecks.areEqual(this.substitution, other.substitution) && this.isShowingSubstitution == other.isShowingSubstitution && ObjectChecks.areEqual(this.layoutCache, other.layoutCache);
    }

    public final void setShowingSubstitution(boolean showingSubstitution) {
        this.isShowingSubstitution = showingSubstitution;
    }

    public final void setSubstitution(StyledText substitution) {
        this.substitution = substitution;
    }

    /**
     * Combines original, substitution, the flag and the cache in that order. For example, an
     * original hash of 2 and a substitution hash of 5 give (5 + 62) × 31 = 2077 before the flag is
     * mixed in and the cache hash (or 0) is added. Original and substitution must be non-null
     * here. Changing the mutable fields changes the hash.
     */
    @Override
    public final int hashCode() {
        int hash = (this.substitution.hashCode() + (this.original.hashCode() * 31)) * 31;
        int result = ComposeHelpers.hashWithBoolean(hash, 31, this.isShowingSubstitution);
        ParagraphLayoutCache cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        StyledText substitution = this.substitution;
        boolean showingSubstitution = this.isShowingSubstitution;
        ParagraphLayoutCache cache = this.layoutCache;
        StringBuilder sb = new StringBuilder("TextSubstitutionValue(original=");
        sb.append(this.original);
        sb.append(", substitution=");
        sb.append(substitution);
        sb.append(", isShowingSubstitution=");
        sb.append(showingSubstitution);
        sb.append(", layoutCache=");
        sb.append(cache);
        sb.append(")");
        return sb.toString();
    }
}
