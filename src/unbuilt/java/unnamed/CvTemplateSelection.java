/*
 * Value object that pairs a template key with a CV template and an optional photo visibility flag.
 * equals, hashCode and toString are based on those fields.
 */
package unnamed;

public final class CvTemplateSelection {
    public final TemplateKey key;
    public final CvTemplate template;
    public final Boolean photoVisible;

    public CvTemplateSelection(TemplateKey key, CvTemplate template, Boolean bool) {
        // Rejects a null template with NullPointerException; key and photoVisible are not checked.
        template.getClass();
        this.key = key;
        this.template = template;
        this.photoVisible = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CvTemplateSelection)) {
            return false;
        }
        CvTemplateSelection cvTemplateSelection = (CvTemplateSelection) obj;
        // key must be non-null here. template is compared by reference and photoVisible
        // null-safely.
        return this.key.equals(cvTemplateSelection.key) && this.template == cvTemplateSelection.template && Equality.areEqual(this.photoVisible, cvTemplateSelection.photoVisible);
    }

    @Override
    public final int hashCode() {
        // Example: key hash 1, template hash 2 and a null photoVisible give (2 + 31) * 31 + 0 =
        // 1023.
        int keyHash = this.key.hashCode() * 31;
        int templateHash = (this.template.hashCode() + keyHash) * 31;
        Boolean bool = this.photoVisible;
        return templateHash + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "CvTemplateSelection(key=" + this.key + ", template=" + this.template + ", photoVisible=" + this.photoVisible + ")";
    }
}
