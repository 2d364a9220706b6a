/*
 * Names the six error kinds an embedded video player request can end in.
 */
package unnamed;

public enum EmbeddedPlayerError {
    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,
    REQUEST_MISSING_HTTP_REFERER;
}
