/*
 * Switches a host between its original content and empty content, but only while the host is
 * active. restoreDefault writes the content field directly, bypassing setContent and ignoring
 * whether the host is active.
 */
package unnamed;

public final class PanelController {
    public final ContentHost host;
    public final Invokable2 defaultState;

    public PanelController(ContentHost host) {
        this.host = host;
        this.defaultState = host.content;
    }

    public final void hideAll() {
        if (this.host.active) {
            this.host.setContent(RenderChecks.emptyContent);
        }
    }

    public final void showAll() {
        if (this.host.active) {
            this.host.setContent(this.defaultState);
        }
    }

    public final void restoreDefault() {
        this.host.content = this.defaultState;
    }
}
