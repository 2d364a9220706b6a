/*
 * Play Billing replacement modes, each tied to an integer code, which can be written to a Parcel
 * and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;

import com.revenuecat.purchases.models.ReplacementMode;

public enum ProrationMode implements ReplacementMode {
    WITHOUT_PRORATION(3),
    WITH_TIME_PRORATION(1),
    CHARGE_FULL_PRICE(5),
    CHARGE_PRORATED_PRICE(2),
    DEFERRED(6);
    
    public static final EnumParcelCreator CREATOR = new EnumParcelCreator();
    /**
     * Set once per constant in the constructor, for example 3 for WITHOUT_PRORATION.
     */
    private final int playBillingClientMode;

    private ProrationMode(int i) {
        this.playBillingClientMode = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the constant's name goes into the parcel, not its integer code.
        parcel.writeString(name());
    }
}
