/*
 * Lists the reasons under which a video playback error can be reported.
 */
package unnamed;

public enum VideoErrorReason {
    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,
    REQUEST_MISSING_HTTP_REFERER;

    VideoErrorReason() {
    }
}
