// Stand-in for Firebase Auth's token request, as Credential.toRequest() builds it.
package unnamed;

public final class TokenRequest {
    public final String refreshToken;
    public final Object accessToken;
    public final Object tenantId;

    public TokenRequest(String refreshToken, Object accessToken, Object tenantId) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.tenantId = tenantId;
    }
}
