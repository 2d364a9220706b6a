/*
 * Four redirect-related states, with None declared first so its ordinal is 0.
 */
package unnamed;

public enum RedirectState {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled;
}
