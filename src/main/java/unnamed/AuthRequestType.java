/*
 * Callers send the ordinal, so reordering these constants changes what each number means.
 */
package unnamed;

/** The request AuthRequestHandlerActivity handles; callers pass the ordinal, 0 being a sign-in. */
public enum AuthRequestType {
    SignIn,
    SignOut,
    DeleteAccount
}
