/*
 * Holds fixed, read-only lists of string resource ids; each list puts one feature first and keeps
 * the rest in a stable order. The lists are built once when the class loads, and any attempt to
 * add, remove or set an entry throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mivirio.cvbuilder.R;

/**
 * The benefits a paywall lists, as string resources, in the order shown; each paywall type leads
 * with the feature it was opened for. A country where downloads are free does not list them.
 */
public final class PurchaseBenefits {
    public static final List<Integer> defaultBenefits = list(R.string.plus_benefit_unlimited_downloads,
            R.string.plus_benefit_cv_scan, R.string.cv_assistant, R.string.menu_hosted_cv, R.string.plus_benefit_no_adverts);
    /** UnlimitedDownloads. */
    public static final List<Integer> ordinalTwoBenefits = list(R.string.plus_benefit_unlimited_downloads,
            R.string.cv_assistant, R.string.plus_benefit_cv_scan, R.string.menu_hosted_cv, R.string.plus_benefit_no_adverts);
    /** CvHosting. */
    public static final List<Integer> ordinalFourBenefits = list(R.string.menu_hosted_cv,
            R.string.plus_benefit_unlimited_downloads, R.string.plus_benefit_cv_scan, R.string.cv_assistant, R.string.plus_benefit_no_adverts);
    /** AiAssistant. */
    public static final List<Integer> ordinalFiveBenefits = list(R.string.cv_assistant,
            R.string.plus_benefit_unlimited_downloads, R.string.plus_benefit_cv_scan, R.string.menu_hosted_cv, R.string.plus_benefit_no_adverts);
    /**
     * The only six-entry list: multi-resume leads, followed by all five default benefits in
     * default order.
     */
    public static final List<Integer> multiResumeBenefits = list(R.string.plus_benefit_multi_resume,
            R.string.plus_benefit_unlimited_downloads, R.string.plus_benefit_cv_scan, R.string.cv_assistant, R.string.menu_hosted_cv,
            R.string.plus_benefit_no_adverts);
    /**
     * The default list without unlimited downloads, with the other four in default order.
     */
    public static final List<Integer> freeCountryBenefits = list(R.string.plus_benefit_cv_scan, R.string.cv_assistant,
            R.string.menu_hosted_cv, R.string.plus_benefit_no_adverts);

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private PurchaseBenefits() {
    }

    /**
     * The varargs array is reachable only through the wrapper, so the list's content cannot change
     * after construction.
     */
    private static List<Integer> list(Integer... benefits) {
        return Collections.unmodifiableList(Arrays.asList(benefits));
    }
}
