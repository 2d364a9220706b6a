/*
 * Supplies values to Compose and sign-in code through Function0: each call to invoke returns the
 * value picked by the variant number. Variant 4 builds the sign-in provider list. Variants 11 and
 * 12 return new observable state objects, and other known variants return constants. Any other
 * variant throws.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import com.firebase.ui.auth.AuthUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import java.util.ArrayList;

import mivirio.cvbuilder.MainActivity;

public final class MainActivityValueSupplier implements Function0 {

    public final int variant;

    public MainActivityValueSupplier(int variant) {
        this.variant = variant;
    }

    /**
     * The activity argument is never read, and this constructor always selects variant 4.
     */
    public MainActivityValueSupplier(android.app.Activity mainActivity) {
        this.variant = 4;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ArrayList list = null;
        switch (variant) {
            case 4: {
                AuthUI.IdpConfig baseConfig = new AuthUI.IdpConfig.GoogleBuilder().build();
                Bundle bundle = new Bundle();
                // Rejects the "password" provider unless one of the two supported-provider sets
                // holds it, so the list is built only for a known provider.
                if (!AuthUI.SUPPORTED_PROVIDERS.contains("password")
                        && !AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                    throw new IllegalArgumentException("Unknown provider: ".concat("password"));
                } else {
                    // The result is a mutable list of two configs: Google first, then password
                    // with an empty Bundle.
                    list = kotlin.collections.CollectionsKt.arrayListOf(new AuthUI.IdpConfig[]{baseConfig, new AuthUI.IdpConfig("password", bundle)});
                }
                return list;
            }
            case 5:
                return Boolean.FALSE;
            case 7:
                return unit;
            case 11:
                // Each call makes a new state object that starts as false, so callers never share
                // state through this supplier.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            case 22:
                return null;
            case 24:
                return null;
            default:
                throw new IllegalArgumentException("Unknown variant " + variant);
        }
    }
}
