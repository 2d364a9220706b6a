// Stand-in for androidx.navigation.NavOptions: single-top and pop-up-to choices of one navigate call (animations are kept, not played).
package androidx.navigation;

public final class NavOptions {
    final boolean singleTop;
    final int popUpToId;
    final boolean popUpToInclusive;
    final boolean popUpToSaveState;
    final int enterAnim, exitAnim, popEnterAnim, popExitAnim;

    /**
     * restoreState is dropped, and popUpToSaveState is kept but never acted on by the stub's
     * NavController, so no back stack state is saved or restored as the library does.
     */
    public NavOptions(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive,
                      boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.popUpToSaveState = popUpToSaveState;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    NavOptions(Builder b) {
        this(b.singleTop, false, b.popUpToId, b.popUpToInclusive, b.popUpToSaveState, b.enterAnim, b.exitAnim,
                b.popEnterAnim, b.popExitAnim);
    }

    public boolean shouldLaunchSingleTop() {
        return singleTop;
    }

    public int getPopUpToId() {
        return popUpToId;
    }

    public boolean isPopUpToInclusive() {
        return popUpToInclusive;
    }

    public static final class Builder {
        boolean singleTop;
        int popUpToId = -1;
        boolean popUpToInclusive;
        boolean popUpToSaveState;
        int enterAnim = -1, exitAnim = -1, popEnterAnim = -1, popExitAnim = -1;

        public Builder setLaunchSingleTop(boolean singleTop) {
            this.singleTop = singleTop;
            return this;
        }

        public Builder setPopUpTo(int destinationId, boolean inclusive, boolean saveState) {
            popUpToId = destinationId;
            popUpToInclusive = inclusive;
            popUpToSaveState = saveState;
            return this;
        }

        public Builder setPopUpTo(int destinationId, boolean inclusive) {
            return setPopUpTo(destinationId, inclusive, false);
        }

        public Builder setEnterAnim(int anim) {
            enterAnim = anim;
            return this;
        }

        public Builder setExitAnim(int anim) {
            exitAnim = anim;
            return this;
        }

        public Builder setPopEnterAnim(int anim) {
            popEnterAnim = anim;
            return this;
        }

        public Builder setPopExitAnim(int anim) {
            popExitAnim = anim;
            return this;
        }

        public NavOptions build() {
            return new NavOptions(this);
        }
    }
}
