package unnamed;

/** The state of an image load (empty, loading, success or error), as the image painter reports it. */
public abstract class ImageLoadState {
}
