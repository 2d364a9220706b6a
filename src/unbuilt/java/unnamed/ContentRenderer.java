/*
 * Captures a ContactInfoViewState, callbacks, slot lambdas, texts and a modifier. When invoked as
 * a two-argument function with a Composer and an Integer, it passes all of them with that composer
 * to CompatUtils.ComposeStateSwitch and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final ContactInfoViewState appState;
    /**
     * Callbacks and slot lambdas are stored and forwarded as they are; this class never calls them
     * itself.
     */
    public final Function0 onBack;
    public final Function1 onSave;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onShare;
    public final Function2 headerSlot;
    public final Function2 bodySlot;
    public final Function2 footerSlot;
    public final Function2 actionSlot;
    public final Function1 onRetry;
    public final String title;
    public final String subtitle;
    public final String emptyText;
    public final String errorText;
    public final Modifier modifier;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a Composer and an Integer, or the casts throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Change flags come from ModifierFactory.changedFlags(9) on every call, and the arguments
        // follow the order of the fields.
        CompatUtils.ComposeStateSwitch(this.appState, this.onBack, this.onSave, this.onDelete, this.onEdit, this.onShare, this.headerSlot, this.bodySlot, this.footerSlot, this.actionSlot, this.onRetry, this.title, this.subtitle, this.emptyText, this.errorText, this.modifier, composer, ModifierFactory.changedFlags(9));
        return Unit.INSTANCE;
    }

    /**
     * Every call of invoke reuses the values captured here in final fields, so showing different
     * values needs a new ContentRenderer.
     */
    public ContentRenderer(ContactInfoViewState appState, Function0 onBack, Function1 onSave, Function1 onDelete, Function1 onEdit, Function1 onShare, Function2 headerSlot, Function2 bodySlot, Function2 footerSlot, Function2 actionSlot, Function1 onRetry, String title, String subtitle, String emptyText, String errorText, Modifier modifier, int i) {
        this.appState = appState;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.actionSlot = actionSlot;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.modifier = modifier;
    }
}
