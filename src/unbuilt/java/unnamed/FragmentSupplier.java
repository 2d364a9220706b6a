package unnamed;

import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;

public final class FragmentSupplier implements Invokable {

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
