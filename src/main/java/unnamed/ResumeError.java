/*
 * Unchecked, so the methods that throw its subclasses needn't declare them.
 */
package unnamed;

/**
 * A resume name that can't be used; TaggedHolder.validateName throws it.
 */
public abstract class ResumeError extends RuntimeException {
    public ResumeError(String message) {
        super(message);
    }
}
