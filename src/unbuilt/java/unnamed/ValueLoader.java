/*
 * A supplier-style interface whose single load method returns an ads_mobile_sdk.wm3.
 */
package unnamed;

public interface ValueLoader {

    ads_mobile_sdk.wm3 load();
}
