// Stand-in for the Google Drive Android API's MetadataChangeSet: a new file's MIME type and title (shipped builder names a, b, a()).
package com.google.android.gms.drive;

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

        /** setMimeType */
        public Builder a(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /** setTitle */
        public Builder b(String title) {
            this.title = title;
            return this;
        }

        /** build */
        public MetadataChangeSet a() {
            return new MetadataChangeSet(mimeType, title);
        }
    }
}
