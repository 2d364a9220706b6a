// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: what a factory may read when it makes a view model; the build's factories read none.
package androidx.lifecycle.viewmodel;

/**
 * Has no get, unlike the library class.
 */
public abstract class CreationExtras {

    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
