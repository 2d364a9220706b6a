/*
 * Bundles a downloadable-font query with the source of its certificates.
 */
package unnamed;

import java.util.List;

/**
 * A downloadable-font request to the Google Fonts provider (com.google.android.gms.fonts):
 * the query names the font, and the provider's certificates come from an array resource or, when
 * that is 0, from the list. The identifier keys the typeface cache.
 */
public final class FontInfo {
    public final String query;
    public final int certificatesResId;
    public final List certificates;
    public final String identifier;

    public FontInfo(String query, int certificatesResId, List certificates) {
        this.query = query;
        this.certificatesResId = certificatesResId;
        this.certificates = certificates;
        // The identifier is the query itself, so two requests with the same query but different
        // certificates share one cache key.
        this.identifier = query;
    }
}
