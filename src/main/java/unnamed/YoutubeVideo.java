/*
 * Immutable pair; startSeconds is a float, so fractional start times are kept.
 */
package unnamed;

/**
 * A youtu.be link from the advice text: the video id and the start time in seconds.
 */
public final class YoutubeVideo {
    public final String id;
    public final float startSeconds;

    public YoutubeVideo(String id, float startSeconds) {
        this.id = id;
        this.startSeconds = startSeconds;
    }
}
