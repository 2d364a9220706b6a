/*
 * Holds the immutable set of choices for rendering a CV as a PDF: palette, page size, font
 * settings, language, a template colour index, and flags for including email, mobile and address.
 * equals and hashCode both use all eight fields. Two settings built from the same choices
 * therefore compare equal and hash alike, so the object can be used as a key in hashed
 * collections.
 */
package unnamed;

public final class PdfRenderSettings {
    public final boolean includeAddress;
    public final boolean includeEmail;
    public final boolean includeMobile;
    public final AppLanguage language;
    public final FontSizeSettings cvSettings;
    public final PageSize pageSize;
    public final int templateColorIndex;
    public final Palette template;

    public PdfRenderSettings(Palette palette, PageSize pageSize, FontSizeSettings fontSizeSettings, AppLanguage appLanguage, int templateColorIndex, boolean includeEmail, boolean includeMobile, boolean includeAddress) {
        // Each getClass() call dereferences its argument, so a null palette, page size or language
        // throws NullPointerException here. fontSizeSettings is not checked this way.
        palette.getClass();
        pageSize.getClass();
        appLanguage.getClass();
        this.template = palette;
        this.pageSize = pageSize;
        this.cvSettings = fontSizeSettings;
        this.language = appLanguage;
        this.templateColorIndex = templateColorIndex;
        this.includeEmail = includeEmail;
        this.includeMobile = includeMobile;
        this.includeAddress = includeAddress;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PdfRenderSettings) {
            PdfRenderSettings pdfRenderSettings = (PdfRenderSettings) obj;
            // Palette, page size and language are compared with ==, the font settings with equals,
            // and the index and flags by value.
            if (this.template == pdfRenderSettings.template && this.pageSize == pdfRenderSettings.pageSize && this.cvSettings.equals(pdfRenderSettings.cvSettings) && this.language == pdfRenderSettings.language && this.templateColorIndex == pdfRenderSettings.templateColorIndex && this.includeEmail == pdfRenderSettings.includeEmail && this.includeMobile == pdfRenderSettings.includeMobile && this.includeAddress == pdfRenderSettings.includeAddress) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order using the multiply-by-31 scheme. Each flag
        // contributes Boolean.hashCode, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.includeAddress) + ((((this.language.hashCode() + ((this.cvSettings.hashCode() + ((this.pageSize.hashCode() + (this.template.hashCode() * 31)) * 31)) * 31)) * 31 + this.templateColorIndex) * 31 + Boolean.hashCode(this.includeEmail)) * 31 + Boolean.hashCode(this.includeMobile)) * 31;
    }

    @Override
    public final String toString() {
        // The text form labels the object CvPdfRenderSettings.
        return "CvPdfRenderSettings(template=" + this.template + ", pageSize=" + this.pageSize + ", cvSettings=" + this.cvSettings + ", language=" + this.language + ", templateColorIndex=" + this.templateColorIndex + ", includeEmail=" + this.includeEmail + ", includeMobile=" + this.includeMobile + ", includeAddress=" + this.includeAddress + ")";
    }
}
