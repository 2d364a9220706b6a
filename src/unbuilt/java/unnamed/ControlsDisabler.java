/*
 * Keeps a controls binding and turns off both its primary view and its secondary control when
 * disableControls is called. The owner argument is never stored.
 */
package unnamed;

public final class ControlsDisabler {
    public final ControlsBinding controls;

    public ControlsDisabler(ScreenOwner owner, ControlsBinding controls) {
        this.controls = controls;
    }

    public final void disableControls() {
        ControlsBinding controls = this.controls;
        controls.primaryView.setEnabled(false);
        controls.secondaryControl.setEnabledState(false);
    }
}
