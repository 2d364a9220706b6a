package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class plays several roles. The version field only decides whether toString prints the value.
 */
public final class Credential implements JsEngine, AccessTokenProvider, JsonConvertible {
    public String value;
    public final int version;
    /**
     * Names repeat across versions, so a constant is identified by the pair of name and version,
     * not by the name alone.
     */
    public static final Credential TINK_0 = new Credential("TINK", 0);
    public static final Credential CRUNCHY_0 = new Credential("CRUNCHY", 0);
    public static final Credential NO_PREFIX_0 = new Credential("NO_PREFIX", 0);
    public static final Credential TINK_1 = new Credential("TINK", 1);
    public static final Credential CRUNCHY_1 = new Credential("CRUNCHY", 1);
    public static final Credential LEGACY_1 = new Credential("LEGACY", 1);
    public static final Credential NO_PREFIX_1 = new Credential("NO_PREFIX", 1);
    public static final Credential TINK_2 = new Credential("TINK", 2);
    public static final Credential NO_PREFIX_2 = new Credential("NO_PREFIX", 2);
    public static final Credential TINK_3 = new Credential("TINK", 3);
    public static final Credential CRUNCHY_3 = new Credential("CRUNCHY", 3);
    public static final Credential NO_PREFIX_3 = new Credential("NO_PREFIX", 3);
    public static final Credential TINK_4 = new Credential("TINK", 4);
    public static final Credential NO_PREFIX_4 = new Credential("NO_PREFIX", 4);

    /**
     * Rejects an empty string. Version 8 makes toString fall back to Object.toString, so the value
     * is not printed.
     */
    public Credential(String str) {
        this.version = 8;
        Preconditions.checkNotEmpty(str);
        this.value = str;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public TokenRequest toRequest() {
        return new TokenRequest(this.value, null, null);
    }

    @Override
    public void addOnTerminatedCallback2(Executor executor, TerminatedCallback terminatedCallback) {
        // The JsEngine methods always throw, using the value as the reason in the message.
        throw new IllegalStateException("Calling addOnTerminatedCallback() when ".concat(this.value));
    }

    @Override
    public void close() {
    }

    @Override
    public JsEvaluation evaluateJavaScriptAsync2(String str) {
        throw new IllegalStateException("Calling evaluateJavaScriptAsync() when ".concat(this.value));
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("grantType", "refresh_token");
        // The output carries the value as a refresh token, so the raw value appears in the JSON
        // text.
        jSONObject.put("refreshToken", this.value);
        return jSONObject.toString();
    }

    /**
     * Unlike the one-argument constructor, this does not check for an empty value.
     */
    public Credential(String str, int i) {
        this.version = i;
        this.value = str;
    }

    @Override
    public boolean isAvailable() {
        // Always reports unavailable, and getOrThrow always throws.
        return false;
    }

    @Override
    public Object getOrThrow() {
        throw new TokenException(this.value, 0);
    }

    @Override
    public void setConsoleCallback2(Executor executor, ConsoleCallback consoleCallback) {
        throw new IllegalStateException("Calling setConsoleCallback() when ".concat(this.value));
    }

    /**
     * The value stays null until setValue is called. Version 9 falls to the default case in
     * toString.
     */
    public Credential() {
        this.version = 9;
    }

    @Override
    public String toString() {
        // Versions 0 to 5 print the value. Versions 8, 9 and any others use Object.toString.
        switch (this.version) {
            case 0:
                return this.value;
            case 1:
                return this.value;
            case 2:
                return this.value;
            case 3:
                return this.value;
            case 4:
                return this.value;
            case 5:
                return this.value;
            default:
                return super.toString();
        }
    }
}
