/*
 * Eight paywalls in fixed order. entries wraps values() as a fixed-size list whose index equals
 * the ordinal, so entries.get(3) is CvScan.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The paywall a purchase screen opens with. Callers pass the name and the ordinal, so the order
 * is the one SuperPurchaseActivity's cases follow.
 */
public enum PaywallType {
    Onboarding,
    General,
    UnlimitedDownloads,
    CvScan,
    CvHosting,
    AiAssistant,
    Discount,
    MultiResume;

    public static final List<PaywallType> entries = Arrays.asList(values());
}
