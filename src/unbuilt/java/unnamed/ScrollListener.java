/*
 * Callbacks for binding items ahead of a position and for reacting to scroll updates.
 */
package unnamed;

public interface ScrollListener {
    void onBind(BindScope bindScope, int i);

    void onScrollStart(MultiHolder multiHolder, ViewState viewState);

    void onScrolled(MultiHolder multiHolder, float f, ViewState viewState);
}
