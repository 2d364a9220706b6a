// Stand-in for Coil's ImageRequest: the data an image is loaded from.
package unnamed;

public final class ImageRequestInfo {
    public final Object data;

    public ImageRequestInfo(Object data) {
        this.data = data;
    }
}
