// Stand-in for the exception an unavailable token's getOrThrow() raises, as Credential builds it.
package unnamed;

public final class TokenException extends RuntimeException {
    public final int code;

    public TokenException(String message, int code) {
        super(message);
        this.code = code;
    }
}
