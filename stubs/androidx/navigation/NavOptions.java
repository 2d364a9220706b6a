// Stand-in for androidx.navigation.NavOptions: single-top and pop-up-to choices of one navigate call (animations are kept, not played).
package androidx.navigation;

public final class NavOptions {
    final boolean singleTop;
    final int popUpToId;
    final boolean popUpToInclusive;
    final boolean popUpToSaveState;
    final int enterAnim, exitAnim, popEnterAnim, popExitAnim;

    NavOptions(Builder b) {
        singleTop = b.singleTop;
        popUpToId = b.popUpToId;
        popUpToInclusive = b.popUpToInclusive;
        popUpToSaveState = b.popUpToSaveState;
        enterAnim = b.enterAnim;
        exitAnim = b.exitAnim;
        popEnterAnim = b.popEnterAnim;
        popExitAnim = b.popExitAnim;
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
