/*
 * Immutable value holding a target package name, a referrer, extra query parameters and an
 * optional window token, compared field by field. equals and hashCode read the same four fields,
 * so equal requests hash alike and can serve as map keys. The window token is the only field that
 * these methods handle when null; a null in any other field throws NullPointerException there.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HsdpPrewarmRequest {
    public final String targetAppPackageName;
    public final Map extraQueryParams;
    public final String referrer;
    public final IBinder windowToken;

    public HsdpPrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HsdpPrewarmRequest)) {
            return false;
        }
        HsdpPrewarmRequest request = (HsdpPrewarmRequest) other;
        IBinder token = request.windowToken;
        // The token is compared with an explicit null check, so two requests that both lack a
        // token are equal; the other three fields are dereferenced directly.
        return this.targetAppPackageName.equals(request.targetAppPackageName) && this.referrer.equals(request.referrer) && this.extraQueryParams.equals(request.extraQueryParams) && (this.windowToken == null ? token == null : this.windowToken.equals(token));
    }

    @Override
    public final int hashCode() {
        // Mixes the first three fields by XOR and multiplication by 1000003 in a fixed order;
        // reordering the terms changes every hash value but not equality.
        int result = (((1000003 * (this.targetAppPackageName.hashCode() ^ 1000003)) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode();
        // A null token contributes 0, which matches equals treating two null tokens as equal.
        return (this.windowToken == null ? 0 : this.windowToken.hashCode()) ^ (result * 1000003);
    }

    @Override
    public final String toString() {
        String paramsString = this.extraQueryParams.toString();
        String tokenString = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetAppPackageName);
        sb.append(", referrer=");
        sb.append(this.referrer).append(", extraQueryParams=").append(paramsString).append(", windowToken=");
        return sb.append(tokenString).append('}').toString();
    }
}
