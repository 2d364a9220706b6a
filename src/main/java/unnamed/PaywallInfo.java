/*
 * Builds a fixed paywall view from purchase offerings. The constructor picks four packages, reads
 * their store prices, formats them and derives a monthly savings percentage, so every field is
 * settled once construction ends. Packages come from the offering named after the employment level
 * when level pricing is on and a level is given, and otherwise from the current offering. The
 * discount pair comes from the "discount_offering" offering, and only when the level offering is
 * not in use. copy rebuilds through the constructor, so derived fields are recomputed rather than
 * carried over.
 */
package unnamed;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Price;
import com.revenuecat.purchases.StoreProduct;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * The paywall's offerings and the packages of its plans, in PlanType order: monthly, the second plan (the offering's
 * lifetime package, PlanType.LIFETIME), and their discount variants from the "discount_offering" offering.
 */
public final class PaywallInfo {
    public final Offerings offerings;
    public final boolean showDiscountPaywall;
    public final boolean isEmploymentLevelPricing;
    public final EmploymentLevel employmentLevel;
    public final Package monthlyPackage;
    public final Package annualPackage;
    public final Package discountMonthlyPackage;
    public final Package discountAnnualPackage;
    public final String monthlyPriceString;
    public final String annualPriceString;
    public final String discountMonthlyPriceString;
    public final String discountAnnualPriceString;
    public final int savingsPercent;
    public final boolean showSavings;

    /**
     * With no offerings, every package and price string is null, savingsPercent is -1 and
     * showSavings is false.
     */
    public PaywallInfo() {
        this(null, false, false, null);
    }

    public PaywallInfo(Offerings offerings, boolean showDiscountPaywall, boolean isEmploymentLevelPricing, EmploymentLevel employmentLevel) {
        this.offerings = offerings;
        this.showDiscountPaywall = showDiscountPaywall;
        this.isEmploymentLevelPricing = isEmploymentLevelPricing;
        this.employmentLevel = employmentLevel;
        // With employment-level pricing the offering named after the level is used, falling back to the current offering
        boolean useLevelOffering = isEmploymentLevelPricing && employmentLevel != null;
        // The current offering's monthly package is used when offerings is null, the level
        // offering is absent, or that offering has no monthly package. It ends null when there is
        // no current offering either.
        Package monthly;
        if (useLevelOffering) {
            if (employmentLevel == null) {
                throw new IllegalStateException("Required value was null.");
            }
            String levelName = employmentLevelName(employmentLevel);
            Offering levelOffering;
            if (offerings == null || (levelOffering = offerings.getOffering(levelName)) == null || (monthly = levelOffering.getMonthly()) == null) {
                Offering current;
                if (offerings != null && (current = offerings.getCurrent()) != null) {
                    monthly = current.getMonthly();
                } else {
                    monthly = null;
                }
            }
        } else {
            Offering current;
            if (offerings != null && (current = offerings.getCurrent()) != null) {
                monthly = current.getMonthly();
            } else {
                monthly = null;
            }
        }
        monthlyPackage = monthly;
        // Resolved on its own, apart from the monthly package: a level offering with a monthly but
        // no lifetime package gives a monthlyPackage from the level offering and an annualPackage
        // from the current offering.
        Package annual;
        if (useLevelOffering) {
            if (employmentLevel == null) {
                throw new IllegalStateException("Required value was null.");
            }
            String levelName = employmentLevelName(employmentLevel);
            Offering levelOffering;
            if (offerings == null || (levelOffering = offerings.getOffering(levelName)) == null || (annual = levelOffering.getLifetime()) == null) {
                Offering current;
                if (offerings != null && (current = offerings.getCurrent()) != null) {
                    annual = current.getLifetime();
                } else {
                    annual = null;
                }
            }
        } else {
            Offering current;
            if (offerings != null && (current = offerings.getCurrent()) != null) {
                annual = current.getLifetime();
            } else {
                annual = null;
            }
        }
        this.annualPackage = annual;
        Offering discountOffering;
        Package discountMonthly;
        // Under level pricing with a level set, the discount offering is never read, so both
        // discount packages and their price strings stay null and no savings can be computed.
        if (!useLevelOffering && offerings != null && (discountOffering = offerings.getOffering("discount_offering")) != null) {
            discountMonthly = discountOffering.getMonthly();
        } else {
            discountMonthly = null;
        }
        discountMonthlyPackage = discountMonthly;
        Offering annualDiscountOffering;
        Package discountAnnual;
        if (!useLevelOffering && offerings != null && (annualDiscountOffering = offerings.getOffering("discount_offering")) != null) {
            discountAnnual = annualDiscountOffering.getLifetime();
        } else {
            discountAnnual = null;
        }
        discountAnnualPackage = discountAnnual;
        // Each price is read only when both its package and that package's product exist. A
        // missing link leaves the price and its formatted string null, and for the two monthly
        // prices it also leaves the savings input null.
        StoreProduct monthlyProduct;
        Price monthlyPrice;
        if (monthlyPackage != null && (monthlyProduct = monthlyPackage.getProduct()) != null) {
            monthlyPrice = monthlyProduct.getPrice();
        } else {
            monthlyPrice = null;
        }
        StoreProduct annualProduct;
        Price annualPrice;
        if (this.annualPackage != null && (annualProduct = this.annualPackage.getProduct()) != null) {
            annualPrice = annualProduct.getPrice();
        } else {
            annualPrice = null;
        }
        StoreProduct discountMonthlyProduct;
        Price discountMonthlyPrice;
        if (discountMonthlyPackage != null && (discountMonthlyProduct = discountMonthlyPackage.getProduct()) != null) {
            discountMonthlyPrice = discountMonthlyProduct.getPrice();
        } else {
            discountMonthlyPrice = null;
        }
        StoreProduct discountAnnualProduct;
        Price discountAnnualPrice;
        if (discountAnnualPackage != null && (discountAnnualProduct = discountAnnualPackage.getProduct()) != null) {
            discountAnnualPrice = discountAnnualProduct.getPrice();
        } else {
            discountAnnualPrice = null;
        }
        // Savings compare only the regular and discount monthly amounts, in micros. The lifetime
        // prices feed only their display strings.
        Long regularAmount;
        if (monthlyPrice != null) {
            regularAmount = monthlyPrice.getAmountMicros();
        } else {
            regularAmount = null;
        }
        Long discountAmount;
        if (discountMonthlyPrice != null) {
            discountAmount = discountMonthlyPrice.getAmountMicros();
        } else {
            discountAmount = null;
        }
        this.monthlyPriceString = monthlyPrice != null ? monthlyPrice.getFormatted() : null;
        annualPriceString = annualPrice != null ? annualPrice.getFormatted() : null;
        discountMonthlyPriceString = discountMonthlyPrice != null ? discountMonthlyPrice.getFormatted() : null;
        this.discountAnnualPriceString = discountAnnualPrice != null ? discountAnnualPrice.getFormatted() : null;
        // -1 means no savings. It remains when either monthly amount is missing, zero or negative,
        // or when the discount is not below the regular price. Example: regular 9,990,000 and
        // discount 4,990,000 give (1 - 0.4995) * 100 = 50.05, which rounds to 50.
        int savings = -1;
        if (regularAmount != null && discountAmount != null && regularAmount > 0L && discountAmount > 0L && discountAmount < regularAmount) {
            float regular = regularAmount.longValue();
            savings = MathKt.roundToInt((1.0F - discountAmount.longValue() / regular) * 100.0F);
        }
        savingsPercent = savings;
        // A real discount can still round to 0 and hide savings. For example, 9,990,000 against
        // 9,960,000 gives 0.3, which rounds to 0.
        showSavings = savingsPercent > 0;
    }

    /**
     * Each mask bit keeps the value from info instead of the argument: 1 offerings, 2
     * showDiscountPaywall, 4 isEmploymentLevelPricing, 8 employmentLevel. With mask 9, offerings
     * and level come from info and both flags from the arguments, then the constructor recomputes
     * packages and prices.
     */
    public static PaywallInfo copy(PaywallInfo info, Offerings offerings, boolean showDiscountPaywall, boolean isEmploymentLevelPricing, EmploymentLevel employmentLevel, int mask) {
        Offerings newOfferings = (mask & 1) != 0 ? info.offerings : offerings;
        boolean newShowDiscountPaywall = (mask & 2) != 0 ? info.showDiscountPaywall : showDiscountPaywall;
        boolean newIsEmploymentLevelPricing = (mask & 4) != 0 ? info.isEmploymentLevelPricing : isEmploymentLevelPricing;
        EmploymentLevel newEmploymentLevel = (mask & 8) != 0 ? info.employmentLevel : employmentLevel;
        return new PaywallInfo(newOfferings, newShowDiscountPaywall, newIsEmploymentLevelPricing, newEmploymentLevel);
    }

    /**
     * Maps the level's ordinal to an offering identifier. Ordinals 0 and 1 both give "student", 2
     * gives "professional", 3 "manager" and 4 "executive"; any other ordinal throws
     * NoWhenBranchMatchedException. The result goes straight to offerings.getOffering, so these
     * strings must match the offering identifiers.
     */
    public static String employmentLevelName(EmploymentLevel level) {
        int ordinal = level.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return "executive";
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return "manager";
            }
            return "professional";
        }
        return "student";
    }

    /**
     * Equality covers only the four constructor arguments. The packages, prices and savings are
     * derived from them and are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaywallInfo)) {
            return false;
        }
        PaywallInfo other = (PaywallInfo) o;
        if (!Intrinsics.areEqual(offerings, other.offerings)) {
            return false;
        }
        if (showDiscountPaywall != other.showDiscountPaywall) {
            return false;
        }
        if (isEmploymentLevelPricing != other.isEmploymentLevelPricing) {
            return false;
        }
        return employmentLevel == other.employmentLevel;
    }

    @Override
    public final int hashCode() {
        Offerings offerings = this.offerings;
        // Combines offerings (0 when null), the two flags and the level (0 when null) with
        // multiplier 31, over the same fields equals checks.
        int result = ((((offerings == null ? 0 : offerings.hashCode()) * 31 + Boolean.hashCode(showDiscountPaywall)) * 31)
                + Boolean.hashCode(isEmploymentLevelPricing)) * 31;
        EmploymentLevel employmentLevel = this.employmentLevel;
        return result + (employmentLevel != null ? employmentLevel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaywallInfo(offerings=" + offerings + ", showDiscountPaywall=" + showDiscountPaywall + ", isEmploymentLevelPricing=" + isEmploymentLevelPricing
                + ", employmentLevel=" + employmentLevel + ")";
    }
}
