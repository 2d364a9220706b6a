/*
 * Builds the immutable display state of a purchase screen. The constructor stores its inputs
 * (paywall type, loading flags, chosen plan, prices, country and language, feature flags) and
 * derives every display value from them: whether a price is selected, the button label, the
 * message, the icon, the benefits list, the review quotes and a set of string and drawable
 * resource ids. copy never edits an instance; it gathers arguments and calls the constructor
 * again, so every derived value is recomputed. equals, hashCode and toString cover only the stored
 * inputs, not the derived values.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mivirio.cvbuilder.R;

public final class SuperPurchaseViewState {
    /**
     * Holds the constructor's resumeMode; it drives isDiscount, the button label, the icon and the
     * choice of benefits.
     */
    public final PaywallType activityType;
    public final int benefitsTitleRes;
    public final List benefits;
    public final int buttonTextRes;
    public final int closeIconRes;
    public final boolean copyAndPersonalizationEnabled;
    public final int cvAssistantMessageRes;
    public final int cvLinkMessageRes;
    public final int cvScanMessageRes;
    public final String cvScanIssuesMessage;
    public final int discount;
    public final int downloadsMessageRes;
    /**
     * Must be non-null, because equals calls equals on it and hashCode calls hashCode on it
     * directly.
     */
    public final String appLanguage;
    /**
     * True only when neither loading nor purchasing is under way and the chosen plan has a
     * non-null price.
     */
    public final boolean hasSelectedPrice;
    /**
     * Null unless the type is Onboarding and nothing is loading.
     */
    public final Integer iconRes;
    public final boolean isCountryLanguageReviewsExperiment;
    public final boolean isDiscount;
    public final boolean isLoading;
    public final boolean isFreeCountry;
    public final boolean isPurchaseInProgress;
    public final boolean isReorderSellingPointsExperiment;
    public final int messageRes;
    public final int multiResumeMessageRes;
    public final String monthlyPurchasePrice;
    public final String lifetimePurchasePrice;
    public final List quotes;
    public final boolean visualRedesignEnabled;
    public final String userCountryCode;
    public final PlanType selectedButtonType;
    public final AnnotatedString titleText;
    public final AnnotatedString subtitleText;
    public final int pressQuotesRes;
    public final int pressQuoteWiredRes;
    public final int trustReviewsRes;

    public SuperPurchaseViewState(
            PaywallType resumeMode,
            boolean isLoading,
            boolean isPurchaseInProgress,
            AnnotatedString titleText,
            AnnotatedString subtitleText,
            PlanType planType,
            String monthlyPurchasePrice,
            String lifetimePurchasePrice,
            int discount,
            boolean isFreeCountry,
            String appLanguage,
            String userCountryCode,
            boolean isReorderSellingPointsExperiment,
            boolean isCountryLanguageReviewsExperiment,
            boolean copyAndPersonalizationEnabled,
            boolean visualRedesignEnabled,
            String cvScanIssuesMessage) {
        this.activityType = resumeMode;
        this.isLoading = isLoading;
        this.isPurchaseInProgress = isPurchaseInProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectedButtonType = planType;
        this.monthlyPurchasePrice = monthlyPurchasePrice;
        this.lifetimePurchasePrice = lifetimePurchasePrice;
        this.discount = discount;
        this.isFreeCountry = isFreeCountry;
        this.appLanguage = appLanguage;
        this.userCountryCode = userCountryCode;
        this.isReorderSellingPointsExperiment = isReorderSellingPointsExperiment;
        this.isCountryLanguageReviewsExperiment = isCountryLanguageReviewsExperiment;
        this.copyAndPersonalizationEnabled = copyAndPersonalizationEnabled;
        this.visualRedesignEnabled = visualRedesignEnabled;
        this.cvScanIssuesMessage = cvScanIssuesMessage;
        boolean hasSelectedPrice;
        // While loading or while a purchase runs, no price counts as selected, whatever prices are
        // known.
        if (!isLoading && !isPurchaseInProgress) {
            // Plan ordinal 0 is judged by the monthly price and ordinal 1 by the lifetime price;
            // any other ordinal throws. Example: ordinal 1 with a null lifetime price gives false
            // even when a monthly price exists.
            int selectedOrdinal = planType.ordinal();
            if (selectedOrdinal != 0) {
                if (selectedOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                hasSelectedPrice = lifetimePurchasePrice != null;
            } else {
                hasSelectedPrice = monthlyPurchasePrice != null;
            }
        } else {
            hasSelectedPrice = false;
        }
        this.hasSelectedPrice = hasSelectedPrice;
        this.isDiscount = resumeMode == PaywallType.Discount;
        // A purchase in progress keeps the loading label, whatever the other inputs are.
        int buttonTextRes = R.string.action_loading;
        if (!isPurchaseInProgress) {
            // Loading on CvScan shows the scanning label; loading on any other type keeps the
            // loading label.
            if (isLoading && resumeMode == PaywallType.CvScan) {
                buttonTextRes = R.string.plus_payment_button_scanning;
            } else if (!isLoading) {
                buttonTextRes = R.string.action_continue;
                // With the flag on, type ordinal 0 keeps the continue label, ordinal 3 gets the
                // scan-specific purchase label and every other ordinal gets the generic purchase
                // label. Example: not loading, flag on, ordinal 3 gives
                // paywall_purchase_button_cv_scan.
                if (copyAndPersonalizationEnabled) {
                    int modeOrdinal = resumeMode.ordinal();
                    if (modeOrdinal != 0) {
                        buttonTextRes = modeOrdinal != 3 ? R.string.paywall_purchase_button : R.string.paywall_purchase_button_cv_scan;
                    }
                }
            }
        }
        this.buttonTextRes = buttonTextRes;
        int messageRes;
        // planType is dereferenced here on every path, so a null plan throws even while loading.
        // Ordinal 0 gets the cancel-anytime text and ordinal 1 gets the payment message.
        int planOrdinal = planType.ordinal();
        if (planOrdinal != 0) {
            if (planOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            messageRes = R.string.plus_payment_message;
        } else {
            messageRes = R.string.plus_purchase_cancel_anytime;
        }
        this.messageRes = messageRes;
        // The arrow icon depends only on loading and Onboarding; a purchase in progress does not
        // hide it.
        this.iconRes = !isLoading && resumeMode == PaywallType.Onboarding ? Integer.valueOf(R.drawable.ic_arrow_right) : null;
        // multiResumeBenefits is the starting value, so MultiResume keeps it even in a free
        // country.
        List benefits = PurchaseBenefits.multiResumeBenefits;
        if (resumeMode != PaywallType.MultiResume) {
            // Outside MultiResume, the free-country list takes precedence over the per-type
            // choice.
            if (isFreeCountry) {
                benefits = PurchaseBenefits.freeCountryBenefits;
            } else {
                switch (resumeMode.ordinal()) {
                    case 0:
                    case 1:
                    case 3:
                    case 6:
                        benefits = PurchaseBenefits.defaultBenefits;
                        break;
                    case 2:
                        benefits = PurchaseBenefits.ordinalTwoBenefits;
                        break;
                    case 4:
                        benefits = PurchaseBenefits.ordinalFourBenefits;
                        break;
                    case 5:
                        benefits = PurchaseBenefits.ordinalFiveBenefits;
                        break;
                    // Ordinal 7 leaves the starting multiResumeBenefits in place; an ordinal above
                    // 7 throws.
                    case 7:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        this.benefits = benefits;
        List quotes;
        if (isCountryLanguageReviewsExperiment) {
            // A null country code becomes an empty string before the lookup; the language is
            // passed on as it is.
            quotes = CvReviews.reviewsFor(userCountryCode == null ? "" : userCountryCode, appLanguage);
        } else {
            // Without the experiment, quotes come from the per-language table, and a language with
            // no entry gets an empty list.
            quotes = (List) Testimonials.languages.get(appLanguage);
            if (quotes == null) {
                quotes = CollectionsKt.emptyList();
            }
        }
        this.quotes = quotes;
        // The close icon follows the redesign flag alone.
        this.closeIconRes = visualRedesignEnabled ? R.drawable.ic_dismiss : R.drawable.ic_dash;
        // Each text resource from here on switches to its _test variant when
        // copyAndPersonalizationEnabled is set; the multi-resume message is the one fixed
        // exception.
        this.cvLinkMessageRes = copyAndPersonalizationEnabled ? R.string.plus_benefit_cv_link_message_test : R.string.plus_benefit_cv_link_message;
        this.cvScanMessageRes = copyAndPersonalizationEnabled ? R.string.plus_benefit_cv_scan_message_test : R.string.plus_benefit_cv_scan_message;
        this.cvAssistantMessageRes = copyAndPersonalizationEnabled ? R.string.plus_benefit_cv_assistant_message_test : R.string.plus_benefit_cv_assistant_message;
        this.downloadsMessageRes = copyAndPersonalizationEnabled ? R.string.plus_benefit_downloads_message_test : R.string.plus_benefit_downloads_message;
        this.multiResumeMessageRes = R.string.plus_benefit_multi_resume_message;
        this.benefitsTitleRes = copyAndPersonalizationEnabled ? R.string.plus_benefits_section_title_test : R.string.plus_benefits_section_title;
        this.trustReviewsRes = copyAndPersonalizationEnabled ? R.string.plus_trust_reviews_test : R.string.plus_trust_reviews;
        this.pressQuotesRes = copyAndPersonalizationEnabled ? R.string.plus_press_quotes_test : R.string.plus_press_quotes;
        this.pressQuoteWiredRes = copyAndPersonalizationEnabled ? R.string.press_quote_wired_test : R.string.press_quote_wired;
    }

    /**
     * Each set mask bit keeps the value from state and ignores the matching argument; each clear
     * bit uses the argument. isLoading has no argument: bit 2 keeps the state's value and a clear
     * bit forces false. The paywall type, language and country code always come from state.
     * Example: a mask with every bit set but the value 4 takes only the new isPurchaseInProgress,
     * and the constructor then recomputes buttonTextRes and hasSelectedPrice from it.
     */
    public static SuperPurchaseViewState copy(SuperPurchaseViewState state, boolean isPurchaseInProgress, AnnotatedString titleText, AnnotatedString subtitleText, PlanType selectedButtonType, String monthlyPurchasePrice, String lifetimePurchasePrice, int discount, boolean isFreeCountry, boolean isReorderSellingPointsExperiment, boolean isCountryLanguageReviewsExperiment, boolean copyAndPersonalizationEnabled, boolean visualRedesignEnabled, String cvScanIssuesMessage, int mask) {
        PaywallType resumeMode = state.activityType;
        boolean isLoading;
        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        } else {
            isLoading = false;
        }
        if ((mask & 4) != 0) {
            isPurchaseInProgress = state.isPurchaseInProgress;
        }
        if ((mask & 8) != 0) {
            titleText = state.titleText;
        }
        if ((mask & 16) != 0) {
            subtitleText = state.subtitleText;
        }
        if ((mask & 32) != 0) {
            selectedButtonType = state.selectedButtonType;
        }
        if ((mask & 64) != 0) {
            monthlyPurchasePrice = state.monthlyPurchasePrice;
        }
        if ((mask & 128) != 0) {
            lifetimePurchasePrice = state.lifetimePurchasePrice;
        }
        if ((mask & 256) != 0) {
            discount = state.discount;
        }
        if ((mask & 512) != 0) {
            isFreeCountry = state.isFreeCountry;
        }
        String appLanguage = state.appLanguage;
        String userCountryCode = state.userCountryCode;
        if ((mask & 8192) != 0) {
            isReorderSellingPointsExperiment = state.isReorderSellingPointsExperiment;
        }
        if ((mask & 16384) != 0) {
            isCountryLanguageReviewsExperiment = state.isCountryLanguageReviewsExperiment;
        }
        if ((mask & 32768) != 0) {
            copyAndPersonalizationEnabled = state.copyAndPersonalizationEnabled;
        }
        if ((mask & 65536) != 0) {
            visualRedesignEnabled = state.visualRedesignEnabled;
        }
        if ((mask & 131072) != 0) {
            cvScanIssuesMessage = state.cvScanIssuesMessage;
        }
        SuperPurchaseViewState superPurchaseViewState = new SuperPurchaseViewState(resumeMode, isLoading, isPurchaseInProgress, titleText, subtitleText, selectedButtonType, monthlyPurchasePrice, lifetimePurchasePrice, discount, isFreeCountry, appLanguage, userCountryCode, isReorderSellingPointsExperiment, isCountryLanguageReviewsExperiment, copyAndPersonalizationEnabled, visualRedesignEnabled, cvScanIssuesMessage);
        return superPurchaseViewState;
    }

    /**
     * Compares the inputs in constructor order and leaves out the derived values; enum fields are
     * compared by identity, and nullable fields through a null-tolerant check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuperPurchaseViewState)) {
            return false;
        }
        SuperPurchaseViewState superPurchaseViewState = (SuperPurchaseViewState) other;
        if (this.activityType != superPurchaseViewState.activityType) {
            return false;
        }
        if (this.isLoading != superPurchaseViewState.isLoading) {
            return false;
        }
        if (this.isPurchaseInProgress != superPurchaseViewState.isPurchaseInProgress) {
            return false;
        }
        AnnotatedString styledText = this.titleText;
        AnnotatedString otherTitleText = superPurchaseViewState.titleText;
        return Intrinsics.areEqual(styledText, otherTitleText) && Intrinsics.areEqual(this.subtitleText, superPurchaseViewState.subtitleText) && this.selectedButtonType == superPurchaseViewState.selectedButtonType && Intrinsics.areEqual(this.monthlyPurchasePrice, superPurchaseViewState.monthlyPurchasePrice) && Intrinsics.areEqual(this.lifetimePurchasePrice, superPurchaseViewState.lifetimePurchasePrice) && this.discount == superPurchaseViewState.discount && this.isFreeCountry == superPurchaseViewState.isFreeCountry && this.appLanguage.equals(superPurchaseViewState.appLanguage) && Intrinsics.areEqual(this.userCountryCode, superPurchaseViewState.userCountryCode) && this.isReorderSellingPointsExperiment == superPurchaseViewState.isReorderSellingPointsExperiment && this.isCountryLanguageReviewsExperiment == superPurchaseViewState.isCountryLanguageReviewsExperiment && this.copyAndPersonalizationEnabled == superPurchaseViewState.copyAndPersonalizationEnabled && this.visualRedesignEnabled == superPurchaseViewState.visualRedesignEnabled && Intrinsics.areEqual(this.cvScanIssuesMessage, superPurchaseViewState.cvScanIssuesMessage);
    }

    /**
     * Chains each input the way a data class does: the running value plus the field's hash, times
     * 31. Null fields count as 0, and the last field is added without the multiply. A constant
     * false step sits between the country code and the experiment flags.
     */
    public int hashCode() {
        int result = addBoolean(addBoolean(this.activityType.hashCode() * 31, 31, this.isLoading), 31, this.isPurchaseInProgress);
        AnnotatedString titleText = this.titleText;
        result = (result + (titleText == null ? 0 : titleText.hashCode())) * 31;
        AnnotatedString subtitleText = this.subtitleText;
        result = (result + (subtitleText == null ? 0 : subtitleText.hashCode())) * 31;
        result = (this.selectedButtonType.hashCode() + result) * 31;
        String str = this.monthlyPurchasePrice;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        str = this.lifetimePurchasePrice;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (addBoolean((result + Integer.hashCode(this.discount)) * 31, 31, this.isFreeCountry) + this.appLanguage.hashCode()) * 31;
        str = this.userCountryCode;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = addBoolean(result, 31, false);
        result = addBoolean(result, 31, this.isReorderSellingPointsExperiment);
        result = addBoolean(result, 31, this.isCountryLanguageReviewsExperiment);
        result = addBoolean(result, 31, this.copyAndPersonalizationEnabled);
        result = addBoolean(result, 31, this.visualRedesignEnabled);
        str = this.cvScanIssuesMessage;
        return result + (str != null ? str.hashCode() : 0);
    }

    /**
     * Lists the inputs by name and adds a fixed isCopyExperiment=false entry that no field backs.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SuperPurchaseViewState(activityType=");
        builder.append(this.activityType);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isPurchaseInProgress=");
        builder.append(this.isPurchaseInProgress);
        builder.append(", titleText=");
        builder.append((Object) this.titleText);
        builder.append(", subtitleText=");
        builder.append((Object) this.subtitleText);
        builder.append(", selectedButtonType=");
        builder.append(this.selectedButtonType);
        builder.append(", monthlyPurchasePrice=");
        builder.append(this.monthlyPurchasePrice).append(", lifetimePurchasePrice=").append(this.lifetimePurchasePrice).append(", discount=");
        builder.append(this.discount);
        builder.append(", isFreeCountry=");
        builder.append(this.isFreeCountry);
        builder.append(", appLanguage=");
        builder.append(this.appLanguage).append(", userCountryCode=").append(this.userCountryCode).append(", isCopyExperiment=false, isReorderSellingPointsExperiment=");
        builder.append(this.isReorderSellingPointsExperiment).append(", isCountryLanguageReviewsExperiment=").append(this.isCountryLanguageReviewsExperiment).append(", copyAndPersonalizationEnabled=");
        builder.append(this.copyAndPersonalizationEnabled).append(", visualRedesignEnabled=").append(this.visualRedesignEnabled).append(", cvScanIssuesMessage=");
        return builder.append(this.cvScanIssuesMessage).append(')').toString();
    }

    /** One data-class hash step for a boolean: (acc + b's hash) * 31. */
    private static int addBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
