/*
 * Builds UserMonetizationTier values from one fixed weight set and variant, and pins the score and
 * resulting levels for chosen user profiles. The cases cover the score deciding the level, missing
 * employment data, and a past purchase or paid install lifting the level.
 */
package mivirio.cvbuilder.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.CountryTier;
import unnamed.DeviceClass;
import unnamed.EmploymentLevel;
import unnamed.EmploymentStatus;
import unnamed.MonetizationLevel;
import unnamed.PerformanceLevel;
import unnamed.ScoreWeights;
import unnamed.ThresholdVariant;
import unnamed.UserMonetizationTier;

/**
 * The score of a free user decides the tier. Its ordinal is the download gate's
 * mode: HIGH counts the free downloads and then opens the paywall, MEDIUM offers a rewarded ad when
 * one is available, LOW always offers the rewarded ad; users below the high tier see ads.
 */
public class MonetizationTierTest {

    // The defaults of the MONETIZATION_SCORE_* remote keys (RemoteConfigKt.getScoreWeights).
    private static final ScoreWeights DEFAULTS = new ScoreWeights(30, 15, 20, 12, 6, 8, -6, 10, 3, 10, 4, -10, 10, 4, 5);

    /**
     * Fixes every argument a test does not vary, and passes a language name matching the english
     * flag, so each case differs only in the traits it names.
     */
    private static UserMonetizationTier tier(CountryTier country, DeviceClass device, boolean english, int media,
            PerformanceLevel performance, EmploymentStatus status, EmploymentLevel level, boolean everPurchased,
            boolean paidInstall) {
        return new UserMonetizationTier(country, device, english ? "English" : "Deutsch", english, media, performance,
                status, level, everPurchased, false, DEFAULTS, ThresholdVariant.A, paidInstall);
    }

    @Test
    public void scoreDecidesBetweenAdsAndPaywall() {
        UserMonetizationTier low = tier(CountryTier.TIER_3, DeviceClass.PHONE, false, 0, PerformanceLevel.Low,
                EmploymentStatus.UNEMPLOYED, EmploymentLevel.INTERN, false, false);
        // The weakest profile scores exactly 0 under these weights, and the test expects that to
        // land in LOW and below the high tier.
        assertEquals(0, low.computeScore(false));
        assertEquals(MonetizationLevel.LOW, low.tierWithoutForce);
        assertTrue(low.isNotHighTier);

        UserMonetizationTier high = tier(CountryTier.TIER_1, DeviceClass.DESKTOP, true, 35, PerformanceLevel.High,
                EmploymentStatus.EMPLOYED, EmploymentLevel.EXECUTIVE, false, false);
        // The strongest profile with media 35 scores 92, which lands in HIGH.
        assertEquals(92, high.computeScore(false));
        assertEquals(MonetizationLevel.HIGH, high.tierWithoutForce);
        assertFalse(high.isNotHighTier);
    }

    @Test
    public void missingEmploymentFallsBackToCountryAndDevice() {
        UserMonetizationTier tierOne = tier(CountryTier.TIER_1, DeviceClass.PHONE, true, 0, PerformanceLevel.Average,
                null, null, false, false);
        // With status and level null, the score is -1 yet the tier is HIGH, so in this case the
        // tier does not come from the score alone.
        assertEquals(-1, tierOne.computeScore(false));
        assertEquals(MonetizationLevel.HIGH, tierOne.tierWithoutForce);

        // The same profile with Low performance gets LOW, so performance decides it here.
        UserMonetizationTier slowPhone = tier(CountryTier.TIER_1, DeviceClass.PHONE, true, 0, PerformanceLevel.Low,
                null, null, false, false);
        assertEquals(MonetizationLevel.LOW, slowPhone.tierWithoutForce);
    }

    @Test
    public void pastPurchaseLiftsOnlyTheUnforcedTier() {
        UserMonetizationTier bought = tier(CountryTier.TIER_3, DeviceClass.PHONE, false, 0, PerformanceLevel.Low,
                EmploymentStatus.UNEMPLOYED, EmploymentLevel.INTERN, true, false);
        // With everPurchased set, the weakest profile reaches HIGH without force, while the forced
        // tier stays LOW.
        assertEquals(MonetizationLevel.HIGH, bought.tierWithoutForce);
        assertEquals(MonetizationLevel.LOW, bought.tierWithForce);
        // isNotHighTier follows the unforced tier, so this user is treated as high tier.
        assertFalse(bought.isNotHighTier);

        // The copy, named paid, differs from bought only in the changed arguments, and with them
        // the forced tier reaches HIGH as well.
        UserMonetizationTier paid = UserMonetizationTier.copy(bought, null, null, false, false, null, null, true, 0xfff);
        assertEquals(MonetizationLevel.HIGH, paid.tierWithForce);
    }
}
