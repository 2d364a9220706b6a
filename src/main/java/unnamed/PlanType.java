/*
 * Four price options; the discount pair follows the regular pair in the same order.
 */
package unnamed;

/**
 * The price button selected on the paywall: the monthly plan (ordinal 0) or the lifetime one (ordinal 1); the
 * purchase (TaskInvoker kind 1) buys their discount variants on the Discount paywall.
 */
public enum PlanType {
    MONTHLY,
    LIFETIME,
    DISCOUNT_MONTHLY,
    DISCOUNT_LIFETIME
}
