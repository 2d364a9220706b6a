/*
 * Adapts a function to c72: a(list) null-checks the list, passes it to provider and casts the
 * result to KSerializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class WithTypeArguments extends c72 {

    public final bh4 provider;

    public WithTypeArguments(bh4 provider) {
        this.provider = provider;
    }

    @Override
    public final KSerializer a(List list) {
        list.getClass();
        return (KSerializer) this.provider.invoke(list);
    }
}
