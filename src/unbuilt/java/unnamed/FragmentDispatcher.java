/*
 * Callback that ignores the object it receives and makes the same single call on the host's
 * fragment holder; kind only selects between two branches that behave identically.
 */
package unnamed;

public final class FragmentDispatcher implements l32 {
    public final int kind;
    public final nf4 host;

    public FragmentDispatcher(nf4 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // configuration changed
                this.host.mFragments.a();
                return;
            default:
                // new intent delivered
                this.host.mFragments.a();
                return;
        }
    }
}
