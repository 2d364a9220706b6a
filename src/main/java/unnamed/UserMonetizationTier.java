/*
 * Scores a user from 0 to 100 using country, device, performance, language, employment and
 * purchase data, then maps that score to a MonetizationLevel through the threshold variant. The
 * constructor computes two tiers once. One lets a past purchase force the top score and one
 * ignores purchases, so later changes to the static forceMaxTier never reach existing objects.
 * copy builds a new instance with selected fields replaced, which reruns both computations.
 * Equality, hashing and toString cover the thirteen constructor inputs and leave the derived tier
 * fields out.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class UserMonetizationTier {
    /**
     * Process-wide override read on each score computation. Null counts as false, and true gives
     * every instance built afterwards the score 100.
     */
    public static Boolean forceMaxTier;
    public final String appLanguage;
    public final PerformanceLevel cvEngPerformanceClass;
    public final CountryTier countryTier;
    public final DeviceClass deviceClass;
    public final EmploymentLevel employmentLevel;
    public final EmploymentStatus employmentStatus;
    public final boolean hasEverPurchased;
    public final boolean hasImportedResume;
    public final boolean isEnglishUser;
    /**
     * True unless the tier that counts past purchases is HIGH.
     */
    public final boolean isNotHighTier;
    public final boolean isPaidInstall;
    public final int mediaPerformanceClass;
    public final ScoreWeights scoreWeights;
    public final ThresholdVariant thresholdVariant;
    /**
     * Tier from computeScore(true), which ignores hasEverPurchased, although forceMaxTier and
     * isPaidInstall still give 100.
     */
    public final MonetizationLevel tierWithForce;
    /**
     * Tier from computeScore(false), where a past purchase alone gives 100.
     */
    public final MonetizationLevel tierWithoutForce;

    public UserMonetizationTier(CountryTier countryTier, DeviceClass deviceClass, String str, boolean z, int i, PerformanceLevel performanceLevel, EmploymentStatus employmentStatus, EmploymentLevel employmentLevel, boolean z2, boolean z3, ScoreWeights scoreWeights, ThresholdVariant thresholdVariant, boolean z4) {
        // The getClass calls make a null countryTier, deviceClass, performanceLevel or
        // thresholdVariant throw NullPointerException before any field is set.
        countryTier.getClass();
        deviceClass.getClass();
        performanceLevel.getClass();
        thresholdVariant.getClass();
        this.countryTier = countryTier;
        this.deviceClass = deviceClass;
        this.appLanguage = str;
        this.isEnglishUser = z;
        this.mediaPerformanceClass = i;
        this.cvEngPerformanceClass = performanceLevel;
        this.employmentStatus = employmentStatus;
        this.employmentLevel = employmentLevel;
        this.hasEverPurchased = z2;
        this.hasImportedResume = z3;
        this.scoreWeights = scoreWeights;
        this.thresholdVariant = thresholdVariant;
        this.isPaidInstall = z4;
        // Both tiers read every field assigned above, so these lines must stay after the
        // assignments.
        this.tierWithoutForce = toTier(computeScore(false));
        this.tierWithForce = toTier(computeScore(true));
        this.isNotHighTier = this.tierWithoutForce != MonetizationLevel.HIGH;
    }

    // Each bit set in mask keeps the current value instead of the given argument.
    public static UserMonetizationTier copy(UserMonetizationTier tier, EmploymentStatus employmentStatus, EmploymentLevel employmentLevel, boolean hasEverPurchased, boolean hasImportedResume, ScoreWeights scoreWeights, ThresholdVariant thresholdVariant, boolean isPaidInstall, int mask) {
        // The first six fields always come from tier, and mask bits 0x40 through 0x1000 cover the
        // seven replaceable ones. For example, mask 0x1FC0 sets all seven bits, so the result
        // equals tier, while mask 0 takes every argument as given.
        CountryTier countryTier = tier.countryTier;
        DeviceClass deviceClass = tier.deviceClass;
        String appLanguage = tier.appLanguage;
        boolean isEnglishUser = tier.isEnglishUser;
        int mediaPerformanceClass = tier.mediaPerformanceClass;
        PerformanceLevel cvEngPerformanceClass = tier.cvEngPerformanceClass;
        EmploymentStatus newEmploymentStatus = (mask & 0x40) != 0 ? tier.employmentStatus : employmentStatus;
        EmploymentLevel newEmploymentLevel = (mask & 0x80) != 0 ? tier.employmentLevel : employmentLevel;
        boolean newHasEverPurchased = (mask & 0x100) != 0 ? tier.hasEverPurchased : hasEverPurchased;
        boolean newHasImportedResume = (mask & 0x200) != 0 ? tier.hasImportedResume : hasImportedResume;
        ScoreWeights newScoreWeights = (mask & 0x400) != 0 ? tier.scoreWeights : scoreWeights;
        ThresholdVariant newThresholdVariant;
        if ((mask & 0x800) != 0) {
            newThresholdVariant = tier.thresholdVariant;
        } else {
            newThresholdVariant = thresholdVariant;
        }
        boolean newIsPaidInstall = (mask & 0x1000) != 0 ? tier.isPaidInstall : isPaidInstall;
        // The constructor recomputes both tiers, so a changed purchase flag, weight set or
        // threshold variant changes the copy's tiers.
        return new UserMonetizationTier(countryTier, deviceClass, appLanguage, isEnglishUser, mediaPerformanceClass, cvEngPerformanceClass, newEmploymentStatus, newEmploymentLevel, newHasEverPurchased, newHasImportedResume, newScoreWeights, newThresholdVariant, newIsPaidInstall);
    }

    public final int computeScore(boolean z) {
        Boolean bool = forceMaxTier;
        // A forced override, a paid install or, when z is false, a past purchase returns the
        // maximum 100 before any weight is read.
        if ((bool != null ? bool.booleanValue() : false) || this.isPaidInstall || (this.hasEverPurchased && !z)) {
            return 100;
        }
        EmploymentLevel employmentLevel = this.employmentLevel;
        // Missing employment data gives -1, the only negative result, and toTier then falls back
        // to country and performance.
        if (employmentLevel == null || this.employmentStatus == null) {
            return -1;
        }
        ScoreWeights scoreWeights = this.scoreWeights;
        // Each weight is clamped to -100..100, so a stored 250 counts as 100 and -300 counts as
        // -100.
        int w0 = RangesKt.coerceIn(scoreWeights.weight0, -100, 100);
        int w1 = RangesKt.coerceIn(scoreWeights.weight1, -100, 100);
        int w2 = RangesKt.coerceIn(scoreWeights.weight2, -100, 100);
        int w3 = RangesKt.coerceIn(scoreWeights.weight3, -100, 100);
        int w4 = RangesKt.coerceIn(scoreWeights.weight4, -100, 100);
        int w5 = RangesKt.coerceIn(scoreWeights.weight5, -100, 100);
        int w6 = RangesKt.coerceIn(scoreWeights.weight6, -100, 100);
        int w7 = RangesKt.coerceIn(scoreWeights.weight7, -100, 100);
        int w8 = RangesKt.coerceIn(scoreWeights.weight8, -100, 100);
        int w9 = RangesKt.coerceIn(scoreWeights.weight9, -100, 100);
        int w10 = RangesKt.coerceIn(scoreWeights.weight10, -100, 100);
        int w11 = RangesKt.coerceIn(scoreWeights.weight11, -100, 100);
        int w12 = RangesKt.coerceIn(scoreWeights.weight12, -100, 100);
        int w13 = RangesKt.coerceIn(scoreWeights.weight13, -100, 100);
        int w14 = RangesKt.coerceIn(scoreWeights.weight14, -100, 100);
        int ordinal = this.countryTier.ordinal();
        // Country ordinal 0 takes w0 and ordinal 1 takes w1, while any other ordinal adds nothing.
        // The sums run in long.
        long j = ordinal != 0 ? ordinal != 1 ? 0 : w1 : w0;
        int ordinal1 = employmentLevel.ordinal();
        int levelWeight;
        // Employment level ordinals 2, 3 and 4 map to w4, w3 and w2 in reverse order, and every
        // other ordinal adds 0.
        if (ordinal1 == 2) {
            levelWeight = w4;
        } else if (ordinal1 == 3) {
            levelWeight = w3;
        } else if (ordinal1 == 4) {
            levelWeight = w2;
        } else {
            levelWeight = 0;
        }
        long j2 = j + levelWeight;
        int ordinal2 = this.employmentStatus.ordinal();
        // Status ordinal 0 adds w5 and ordinal 1 adds w6, while other ordinals add 0.
        long j3 = j2 + (ordinal2 != 0 ? ordinal2 != 1 ? 0 : w6 : w5);
        int ordinal3 = this.deviceClass.ordinal();
        int deviceWeight;
        // Device ordinal 1 adds w8 and ordinal 2 adds w7, while ordinal 0 and any others add
        // nothing.
        if (ordinal3 == 1) {
            deviceWeight = w8;
        } else if (ordinal3 == 2) {
            deviceWeight = w7;
        } else {
            deviceWeight = 0;
        }
        long j4 = j3 + deviceWeight;
        int ordinal4 = this.cvEngPerformanceClass.ordinal();
        int performanceWeight;
        // The performance level must be one of the first three ordinals, and any further ordinal
        // throws NoWhenBranchMatchedException instead of adding 0.
        if (ordinal4 == 0) {
            performanceWeight = w11;
        } else if (ordinal4 == 1) {
            performanceWeight = w10;
        } else if (ordinal4 == 2) {
            performanceWeight = w9;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Adds w12 when mediaPerformanceClass is at least 35, w13 for English users and w14 after
        // an imported resume, then clamps to 0..100. Example: w0 20, w4 15, w5 10, device ordinal
        // 0, w9 5, media 34, English with w13 10 and no resume give 20+15+10+0+5+0+10+0 = 60. A
        // sum of -30 becomes 0, so weights alone never yield -1.
        return (int) RangesKt.coerceIn(j4 + performanceWeight + (this.mediaPerformanceClass >= 35 ? w12 : 0) + (!this.isEnglishUser ? 0 : w13) + (this.hasImportedResume ? w14 : 0), 0L, 100L);
    }

    /**
     * Checks the high threshold first, then the medium one. With highThreshold 70 and
     * mediumThreshold 40, a score of 70 gives HIGH, 60 gives MEDIUM and 0 gives LOW.
     */
    public final MonetizationLevel toTier(int score) {
        ThresholdVariant variant = this.thresholdVariant;
        if (score >= variant.highThreshold) {
            return MonetizationLevel.HIGH;
        }
        if (score >= variant.mediumThreshold) {
            return MonetizationLevel.MEDIUM;
        }
        if (score >= 0) {
            return MonetizationLevel.LOW;
        }
        // Only a negative score reaches here. Low cv performance gives LOW, otherwise TIER_1 gives
        // HIGH, TIER_2 gives MEDIUM and every other country tier gives LOW.
        if (this.cvEngPerformanceClass == PerformanceLevel.Low) {
            return MonetizationLevel.LOW;
        }
        CountryTier countryTier = this.countryTier;
        if (countryTier == CountryTier.TIER_1) {
            return MonetizationLevel.HIGH;
        }
        return countryTier == CountryTier.TIER_2 ? MonetizationLevel.MEDIUM : countryTier == CountryTier.TIER_3 ? MonetizationLevel.LOW : MonetizationLevel.LOW;
    }

    @Override
    public final String toString() {
        // Lists the thirteen inputs in the constructor's order, without the derived tiers.
        StringBuilder sb = new StringBuilder("UserMonetizationTier(countryTier=");
        sb.append(this.countryTier);
        sb.append(", deviceClass=");
        sb.append(this.deviceClass);
        sb.append(", appLanguage=");
        sb.append(this.appLanguage);
        sb.append(", isEnglishUser=");
        sb.append(this.isEnglishUser);
        sb.append(", mediaPerformanceClass=");
        sb.append(this.mediaPerformanceClass);
        sb.append(", cvEngPerformanceClass=");
        sb.append(this.cvEngPerformanceClass);
        sb.append(", employmentStatus=");
        sb.append(this.employmentStatus);
        sb.append(", employmentLevel=");
        sb.append(this.employmentLevel);
        sb.append(", hasEverPurchased=");
        sb.append(this.hasEverPurchased).append(", hasImportedResume=").append(this.hasImportedResume).append(", scoreWeights=");
        return sb.append(this.scoreWeights).append(", thresholdVariant=").append(this.thresholdVariant).append(", isPaidInstall=").append(this.isPaidInstall).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int countryHash = this.countryTier.hashCode() * 31;
        // hashCode and equals call methods on appLanguage and scoreWeights, so both must be
        // non-null for these methods to return.
        int languageHash = (((this.deviceClass.hashCode() + countryHash) * 31 + this.appLanguage.hashCode()) * 31 + Boolean.hashCode(this.isEnglishUser)) * 31;
        int mediaHash = (Integer.hashCode(this.mediaPerformanceClass) + languageHash) * 31;
        int performanceHash = (this.cvEngPerformanceClass.hashCode() + mediaHash) * 31;
        EmploymentStatus employmentStatus = this.employmentStatus;
        // The nullable employment fields hash as 0, which matches equals comparing them by
        // reference.
        int statusHash = (performanceHash + (employmentStatus == null ? 0 : employmentStatus.hashCode())) * 31;
        EmploymentLevel employmentLevel = this.employmentLevel;
        int flagsHash = ((((statusHash + (employmentLevel != null ? employmentLevel.hashCode() : 0)) * 31 + Boolean.hashCode(this.hasEverPurchased)) * 31) + Boolean.hashCode(this.hasImportedResume)) * 31;
        int weightsHash = (this.scoreWeights.hashCode() + flagsHash) * 31;
        int variantHash = (this.thresholdVariant.hashCode() + weightsHash) * 31;
        return Boolean.hashCode(this.isPaidInstall) + variantHash;
    }

    @Override
    public final boolean equals(Object obj) {
        // Enums and primitives compare with ==, while appLanguage and scoreWeights compare with
        // equals. tierWithForce, tierWithoutForce and isNotHighTier are not compared.
        if (this != obj) {
            if (obj instanceof UserMonetizationTier) {
                UserMonetizationTier userMonetizationTier = (UserMonetizationTier) obj;
                if (this.countryTier == userMonetizationTier.countryTier && this.deviceClass == userMonetizationTier.deviceClass && this.appLanguage.equals(userMonetizationTier.appLanguage) && this.isEnglishUser == userMonetizationTier.isEnglishUser && this.mediaPerformanceClass == userMonetizationTier.mediaPerformanceClass && this.cvEngPerformanceClass == userMonetizationTier.cvEngPerformanceClass && this.employmentStatus == userMonetizationTier.employmentStatus && this.employmentLevel == userMonetizationTier.employmentLevel && this.hasEverPurchased == userMonetizationTier.hasEverPurchased && this.hasImportedResume == userMonetizationTier.hasImportedResume && this.scoreWeights.equals(userMonetizationTier.scoreWeights) && this.thresholdVariant == userMonetizationTier.thresholdVariant && this.isPaidInstall == userMonetizationTier.isPaidInstall) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
