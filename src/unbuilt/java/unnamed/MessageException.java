/*
 * Exception that carries only a message, passed up to ur1.
 */
package unnamed;

public final class MessageException extends ads_mobile_sdk.ur1 {
    public MessageException(final String s) {
        super(s);
    }
}
