/*
 * Abstract root for SDK errors, extending Throwable directly rather than Exception.
 */
package unnamed;

public abstract class BaseSdkException extends Throwable {
}
