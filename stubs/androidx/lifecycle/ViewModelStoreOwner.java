// Stand-in for androidx.lifecycle.ViewModelStoreOwner: what owns a ViewModelStore (activities and fragments).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
