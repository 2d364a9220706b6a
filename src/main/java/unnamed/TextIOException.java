/*
 * IOException subtype that adds nothing beyond its message.
 */
package unnamed;

import java.io.IOException;

public final class TextIOException extends IOException {
    public TextIOException(String message) {
        super(message);
    }
}
