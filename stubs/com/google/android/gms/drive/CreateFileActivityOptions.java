// Stand-in for the Google Drive Android API's CreateFileActivityOptions: what the file creator screen starts with.
package com.google.android.gms.drive;

/**
 * The Builder here takes only metadata and contents; the Drive API's also sets the activity title
 * and start folder.
 */
public final class CreateFileActivityOptions {

    private final MetadataChangeSet metadata;
    private final DriveContents contents;

    private CreateFileActivityOptions(MetadataChangeSet metadata, DriveContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public static final class Builder {
        private MetadataChangeSet metadata;
        private DriveContents contents;

        public Builder setInitialMetadata(MetadataChangeSet metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setInitialDriveContents(DriveContents contents) {
            this.contents = contents;
            return this;
        }

        public CreateFileActivityOptions build() {
            return new CreateFileActivityOptions(metadata, contents);
        }
    }
}
