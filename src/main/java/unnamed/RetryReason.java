/*
 * Lists the reasons a retry may be scheduled, each with a fixed priority, a delay in milliseconds
 * and a lowercase string key that matches the constant's name.
 */
package unnamed;

public enum RetryReason {
    /**
     * Expected user flow has the lowest priority, 1, and no delay; most reasons use priority 20
     * with a 20000 ms delay.
     */
    USER_FLOW_EXPECTED(1, 0, "user_flow_expected"),
    /**
     * A missing ad fill has the highest priority, 50, and the longest delay, 60000 ms.
     */
    AD_NO_FILL(50, 60000, "ad_no_fill"),
    AD_NETWORK_TRANSIENT(20, 20000, "ad_network_transient"),
    AD_CONSENT(20, 20000, "ad_consent"),
    AD_SDK_TRANSIENT(20, 20000, "ad_sdk_transient"),
    AD_PRESENTATION_EXPECTED(20, 20000, "ad_presentation_expected"),
    PURCHASE_NETWORK_TRANSIENT(20, 20000, "purchase_network_transient"),
    PURCHASE_NOT_ALLOWED(20, 20000, "purchase_not_allowed"),
    PURCHASE_STORE_PROBLEM(20, 20000, "purchase_store_problem"),
    PURCHASE_EXPECTED(20, 20000, "purchase_expected"),
    REMOTE_CONFIG_NETWORK_TRANSIENT(20, 20000, "remote_config_network_transient"),
    OPENAI_NETWORK_TRANSIENT(20, 20000, "openai_network_transient"),
    NETWORK_TRANSIENT(20, 20000, "network_transient"),
    /**
     * Timeouts sit between the two, at priority 10 with a 10000 ms delay.
     */
    TIMEOUT_EXPECTED(10, 10000, "timeout_expected");

    public final long delayMillis;

    public final String key;
    public final int priority;

    RetryReason(int priority, long delayMillis, String key) {
        this.priority = priority;
        this.delayMillis = delayMillis;
        this.key = key;
    }

    public final long getDelayMillis() {
        return this.delayMillis;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getPriority() {
        return this.priority;
    }
}
