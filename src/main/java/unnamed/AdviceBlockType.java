/*
 * Tells AdviceScreen whether a block's value is text or a video id.
 */
package unnamed;

/**
 * The kind of one advice block: markdown text or an embedded YouTube video.
 */
public enum AdviceBlockType {
    MARKDOWN,
    YOUTUBE
}
