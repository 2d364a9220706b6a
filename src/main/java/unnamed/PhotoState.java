/*
 * Three photo-slot states; the enum carries no data or behaviour.
 */
package unnamed;

/**
 * What the contact screen's photo slot shows: nothing (photo hidden), a request for a photo, or
 * the photo.
 */
public enum PhotoState {
    HIDDEN,
    PHOTO_REQUIRED,
    HAS_PHOTO
}
