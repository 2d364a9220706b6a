package unnamed;

/** The price button selected on the paywall: the monthly plan (ordinal 0) or the lifetime one (ordinal 1). */
public enum PlanType {
    MONTHLY,
    LIFETIME
}
