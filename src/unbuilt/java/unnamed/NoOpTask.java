/*
 * Disposable task whose onDispose does nothing.
 */
package unnamed;

public final class NoOpTask extends DisposableTask {

    @Override
    public void onDispose() {
        // no op
    }
}
