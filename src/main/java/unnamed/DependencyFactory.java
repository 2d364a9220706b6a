package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;


/**
 * One class serving many providers: kind selects what invoke returns, and an unknown kind returns
 * null.
 */
public final class DependencyFactory implements Function0 {
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23:
                return new ListSerializerAdapter(ConditionalOverride.Companion.serializer(AlternateOverrideValueSerializer.INSTANCE));
            case 24:
                return Dispatchers.getIO();
            case 25:
                return InlineInAppMessageViewController.h();
            default:
                return null;
        }
    }

}
