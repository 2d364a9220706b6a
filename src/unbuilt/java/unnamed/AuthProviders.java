/*
 * Factory methods that wrap a raw token byte array in a provider-specific token object and then in
 * an IdentityToken. The anonymous identity is the shared IdentityToken.ANONYMOUS, not a new
 * object.
 */
package unnamed;

public final class AuthProviders {
   private AuthProviders() {
   }

   public AuthProviders(DefaultArgument marker) {
      this();
   }

   /**
    * This is the only factory that takes a nonce, which is passed to the token object together
    * with the bytes.
    */
   public final IdentityToken facebook(byte[] token, String nonce) {
      return new IdentityToken(new FacebookToken(nonce, token));
   }

   public final IdentityToken firebase(byte[] token) {
      return new IdentityToken(new FirebaseToken(token));
   }

   public final IdentityToken getAnonymous$purchases_defaultsRelease() {
      return IdentityToken.ANONYMOUS;
   }

   public final IdentityToken google(byte[] token) {
      return new IdentityToken(new GoogleToken(token));
   }

   public final IdentityToken oidc(byte[] token) {
      return new IdentityToken(new OidcToken(token));
   }

   public final IdentityToken signInWithApple(byte[] token) {
      return new IdentityToken(new AppleToken(token));
   }
}
