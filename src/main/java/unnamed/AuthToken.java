/*
 * Models a token string with its lifetime and receive time, both in milliseconds, built either
 * from a raw JWT's iat and exp claims or from a JSON object with token, receivedAt and expiresIn
 * keys. getExpirationTime adds the two stored times to give the absolute expiry.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthToken {
    public static final int DEFAULT_VALUE = 0;
    public final String token;
    public final long expiresIn;
    public final long receivedAt;

    public AuthToken(long expiresIn, String token, long receivedAt) {
        // Preconditions.checkNotEmpty throws for a null or empty token, so neither factory can
        // yield an AuthToken without a token.
        Preconditions.checkNotEmpty(token);

        this.token = token;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }

    public static AuthToken fromRawToken(String jwt) {
        Intrinsics.checkNotNull(jwt);
        Map map = TypefaceCallback.decodeJwtPayload(jwt);

        // Claims are in seconds; the token keeps milliseconds
        long startSeconds = getLongClaim("iat", map);
        // Example: iat 1000 and exp 4600 give expiresIn (4600 - 1000) * 1000 = 3,600,000 and
        // receivedAt 1,000,000; a missing claim reads as 0.
        long expiresIn
                = (getLongClaim("exp", map) - startSeconds)
                * 1000L;
        return new AuthToken(expiresIn, jwt, startSeconds
                * 1000L);
    }

    public static AuthToken deserialize(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String token = object.getString("token");
            long receivedAt = object.getLong("receivedAt");
            long expiresIn = object.getLong("expiresIn");
            return new AuthToken(expiresIn, token, receivedAt);
        } catch (JSONException e) {
            Log.e("", "Could not deserialize token: " + e.getMessage());
            return null;
        }
    }

    public static long getLongClaim(String name, Map map) {
        Intrinsics.checkNotNull(map);
        Preconditions.checkNotEmpty(name);
        // Claim values must be stored as Integer for this cast to succeed; an absent claim yields
        // 0.
        Integer value = (Integer) map.get(name);
        return value == null ? 0L : value.longValue();
    }

    public final long getExpirationTime() {
        // With the example above, 1,000,000 + 3,600,000 = 4,600,000, which is exp in milliseconds.
        return receivedAt + expiresIn;
    }
}
