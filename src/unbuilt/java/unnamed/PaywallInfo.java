package unnamed;

public final class PaywallInfo {
    public final bb7 offerings;
    public final boolean showDiscountPaywall;
    public final boolean isEmploymentLevelPricing;
    public final EmploymentLevel employmentLevel;
    public final jn7 monthlyPackage;
    public final jn7 annualPackage;
    public final jn7 discountMonthlyPackage;
    public final jn7 discountAnnualPackage;
    public final String monthlyPriceString;
    public final String annualPriceString;
    public final String discountMonthlyPriceString;
    public final String discountAnnualPriceString;
    public final int savingsPercent;
    public final boolean showSavings;

    static {
        new PaywallInfoCompanion(null);
    }

    public PaywallInfo() {
        this(null, false, false, null);
    }

    public PaywallInfo(bb7 offerings, boolean showDiscountPaywall, boolean isEmploymentLevelPricing, EmploymentLevel employmentLevel) {
        this.offerings = offerings;
        this.showDiscountPaywall = showDiscountPaywall;
        this.isEmploymentLevelPricing = isEmploymentLevelPricing;
        this.employmentLevel = employmentLevel;
        // With employment-level pricing the offering named after the level is used, falling back to the current offering
        boolean useLevelOffering = isEmploymentLevelPricing && employmentLevel != null;
        jn7 monthly;
        if (useLevelOffering) {
            if (employmentLevel == null) {
                y67.z("Required value was null.");
                throw null;
            }
            String levelName = employmentLevelName(employmentLevel);
            va7 levelOffering;
            if (offerings == null || (levelOffering = offerings.a(levelName)) == null || (monthly = levelOffering.e()) == null) {
                va7 current;
                if (offerings != null && (current = offerings.a) != null) {
                    monthly = current.e();
                } else {
                    monthly = null;
                }
            }
        } else {
            va7 current;
            if (offerings != null && (current = offerings.a) != null) {
                monthly = current.e();
            } else {
                monthly = null;
            }
        }
        monthlyPackage = monthly;
        jn7 annual;
        if (useLevelOffering) {
            if (employmentLevel == null) {
                y67.z("Required value was null.");
                throw null;
            }
            String levelName = employmentLevelName(employmentLevel);
            va7 levelOffering;
            if (offerings == null || (levelOffering = offerings.a(levelName)) == null || (annual = levelOffering.c()) == null) {
                va7 current;
                if (offerings != null && (current = offerings.a) != null) {
                    annual = current.c();
                } else {
                    annual = null;
                }
            }
        } else {
            va7 current;
            if (offerings != null && (current = offerings.a) != null) {
                annual = current.c();
            } else {
                annual = null;
            }
        }
        this.annualPackage = annual;
        va7 discountOffering;
        jn7 discountMonthly;
        if (!useLevelOffering && offerings != null && (discountOffering = offerings.a("discount_offering")) != null) {
            discountMonthly = discountOffering.e();
        } else {
            discountMonthly = null;
        }
        discountMonthlyPackage = discountMonthly;
        va7 annualDiscountOffering;
        jn7 discountAnnual;
        if (!useLevelOffering && offerings != null && (annualDiscountOffering = offerings.a("discount_offering")) != null) {
            discountAnnual = annualDiscountOffering.c();
        } else {
            discountAnnual = null;
        }
        discountAnnualPackage = discountAnnual;
        nka monthlyProduct;
        x98 monthlyPrice;
        if (monthlyPackage != null && (monthlyProduct = monthlyPackage.a()) != null) {
            monthlyPrice = monthlyProduct.b();
        } else {
            monthlyPrice = null;
        }
        nka annualProduct;
        x98 annualPrice;
        if (this.annualPackage != null && (annualProduct = this.annualPackage.a()) != null) {
            annualPrice = annualProduct.b();
        } else {
            annualPrice = null;
        }
        nka discountMonthlyProduct;
        x98 discountMonthlyPrice;
        if (discountMonthlyPackage != null && (discountMonthlyProduct = discountMonthlyPackage.a()) != null) {
            discountMonthlyPrice = discountMonthlyProduct.b();
        } else {
            discountMonthlyPrice = null;
        }
        nka discountAnnualProduct;
        x98 discountAnnualPrice;
        if (discountAnnualPackage != null && (discountAnnualProduct = discountAnnualPackage.a()) != null) {
            discountAnnualPrice = discountAnnualProduct.b();
        } else {
            discountAnnualPrice = null;
        }
        Long regularAmount;
        if (monthlyPrice != null) {
            regularAmount = monthlyPrice.a();
        } else {
            regularAmount = null;
        }
        Long discountAmount;
        if (discountMonthlyPrice != null) {
            discountAmount = discountMonthlyPrice.a();
        } else {
            discountAmount = null;
        }
        this.monthlyPriceString = monthlyPrice != null ? monthlyPrice.c() : null;
        annualPriceString = annualPrice != null ? annualPrice.c() : null;
        discountMonthlyPriceString = discountMonthlyPrice != null ? discountMonthlyPrice.c() : null;
        this.discountAnnualPriceString = discountAnnualPrice != null ? discountAnnualPrice.c() : null;
        int savings = -1;
        if (regularAmount != null && discountAmount != null && regularAmount > 0L && discountAmount > 0L && discountAmount < regularAmount) {
            float regular = regularAmount.longValue();
            savings = en6.S((1.0F - discountAmount.longValue() / regular) * 100.0F);
        }
        savingsPercent = savings;
        showSavings = savingsPercent > 0;
    }

    public static PaywallInfo copy(PaywallInfo info, bb7 offerings, boolean showDiscountPaywall, boolean isEmploymentLevelPricing, EmploymentLevel employmentLevel, int mask) {
        bb7 newOfferings = (mask & 1) != 0 ? info.offerings : offerings;
        boolean newShowDiscountPaywall = (mask & 2) != 0 ? info.showDiscountPaywall : showDiscountPaywall;
        boolean newIsEmploymentLevelPricing = (mask & 4) != 0 ? info.isEmploymentLevelPricing : isEmploymentLevelPricing;
        EmploymentLevel newEmploymentLevel = (mask & 8) != 0 ? info.employmentLevel : employmentLevel;
        return new PaywallInfo(newOfferings, newShowDiscountPaywall, newIsEmploymentLevelPricing, newEmploymentLevel);
    }

    public static String employmentLevelName(EmploymentLevel level) {
        int ordinal = level.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return "executive";
                    }
                    d.d();
                    return null;
                }
                return "manager";
            }
            return "professional";
        }
        return "student";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaywallInfo)) {
            return false;
        }
        PaywallInfo other = (PaywallInfo) o;
        if (!fg5.f(offerings, other.offerings)) {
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
        bb7 offerings = this.offerings;
        int result = jab.f(jab.f((offerings == null ? 0 : offerings.hashCode()) * 31, 31, showDiscountPaywall), 31, isEmploymentLevelPricing);
        EmploymentLevel employmentLevel = this.employmentLevel;
        return result + (employmentLevel != null ? employmentLevel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaywallInfo(offerings=" + offerings + ", showDiscountPaywall=" + showDiscountPaywall + ", isEmploymentLevelPricing=" + isEmploymentLevelPricing
                + ", employmentLevel=" + employmentLevel + ")";
    }
}
