/*
 * Three origins of a sign-in. They travel between screens by enum name, so renaming a constant
 * breaks readers.
 */
package unnamed;

/** How the current sign-in came about; passed on by name as SIGN_IN_TYPE_KEY. */
public enum SignInType {
    BRAND_NEW,
    PRE_EXISTING_PERM_ACCOUNT,
    DIRECT_LOCAL
}
