/*
 * Compose calls this with a composer and change flags; it draws the settings screen for the
 * captured fragment or skips it.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.settings.SettingsFragment;

/** The settings fragment's content (ComposeLambda case 9): the settings screen on the fragment's view model. */
public final class SettingsContent implements Function2<Object, Object, Object> {
    public final SettingsFragment captured;

    public SettingsContent(SettingsFragment captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsFragment settingsFragment = this.captured;
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = (Integer) obj2;
        // When the two low flag bits equal 2 the composer may skip, ending the group unchanged.
        // Any other value draws the screen with the view model taken from the fragment's delegate.
        boolean shouldCompose = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(shouldCompose, i)) {
            SettingsScreenKt.SettingsScreen((SettingsViewModel) settingsFragment.viewModelDelegate.getValue(),
                    composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
