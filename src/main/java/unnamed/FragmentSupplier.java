/*
 * Wraps a ResumeScanComposeFragment as a no-argument Function0 whose invoke returns that same
 * fragment every time. The stored index plays no part in invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;

public final class FragmentSupplier implements Function0 {

    public final int index;
    public final ResumeScanComposeFragment fragment;

    public FragmentSupplier(ResumeScanComposeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
