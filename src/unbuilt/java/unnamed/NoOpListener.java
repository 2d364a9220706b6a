/*
 * Show-request listener that ignores every request it receives.
 */
package unnamed;

public final class NoOpListener implements ShowRequestListener {
    @Override
    public final void onShowRequest(ShowRequest request) {
    }
}
