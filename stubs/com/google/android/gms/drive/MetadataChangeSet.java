// Stand-in for the Google Drive Android API's MetadataChangeSet: a new file's MIME type and title.
package com.google.android.gms.drive;

/**
 * Only the MIME type and title are kept here; Drive's Builder also sets the description, starring
 * and more.
 */
public final class MetadataChangeSet {

    private final String mimeType;
    private final String title;

    private MetadataChangeSet(String mimeType, String title) {
        this.mimeType = mimeType;
        this.title = title;
    }

    public static final class Builder {
        private String mimeType;
        private String title;

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(mimeType, title);
        }
    }
}
