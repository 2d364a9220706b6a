/*
 * Stores the screen state, flags, callbacks and styling, and acts as a three-argument composable
 * lambda. invoke takes the content, the composer and change flags, decides whether to recompose,
 * and then forwards every stored field to LayoutDefaults.instance.ActionBar.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

public final class ComposableContent implements dj4 {
    public final ScreenState state;
    public final boolean showPreview;
    public final boolean showAll;
    public final Navigator navigation;
    public final ThemeState theme;
    public final boolean isEditable;
    public final bj4 onClick;
    public final bj4 onLongClick;
    public final bj4 onDismiss;
    public final AnimationConfig animationSpec;
    public final ScreenModifier modifier;

    public ComposableContent(ScreenState state, boolean showPreview, boolean showAll, Navigator navigation, ThemeState theme, boolean isEditable, bj4 onClick, bj4 onLongClick, bj4 onDismiss, AnimationConfig animationSpec, ScreenModifier modifier) {
        this.state = state;
        this.showPreview = showPreview;
        this.showAll = showAll;
        this.navigation = navigation;
        this.theme = theme;
        this.isEditable = isEditable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.animationSpec = animationSpec;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        bj4 content = (bj4) o;
        ComposerImpl composer = (ComposerImpl) o1;
        int intValue = ((Number) o2).intValue();
        // When the change bits under mask 6 are unset, the composer is asked: 4 marks the content
        // as changed, 2 as unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(content) ? 4 : 2;
        }
        // Masked with 19, a value of 18 means the content is unchanged and the call is not forced,
        // so shouldExecute gets false and may skip to the group end.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            int i = vw1.a;
            // Shifting by 3 and masking with 112 moves the content's change bits into the slot of
            // ActionBar's second parameter, so 4 becomes 32.
            LayoutDefaults.instance.ActionBar(this.state.header.title, content, this.showPreview, this.showAll, this.navigation, this.theme, this.isEditable, this.onClick, this.onLongClick, this.onDismiss, this.animationSpec, null, nr.Z(1409265477, new ActionBarContent(this.showPreview, this.isEditable, this.theme, this.animationSpec, this.modifier, 0), composer), composer, (intValue << 3) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        return wnb.a;
    }
}
