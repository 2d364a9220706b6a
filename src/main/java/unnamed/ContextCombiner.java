/*
 * Folds one coroutine context element at a time into a growing context. Elements that are not
 * copyable thread-context elements are added unchanged. A copyable element is copied for a child
 * or merged with the same-key element from the shared ValueHolder's context, which then loses that
 * key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class ContextCombiner implements Function2 {
    public final ValueHolder accumulated;
    public final boolean copyChildren;

    public ContextCombiner(ValueHolder valueHolder, boolean z) {
        this.accumulated = valueHolder;
        this.copyChildren = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
        if (!(element2 instanceof CopyableThreadContextElement)) {
            return coroutineContext.plus((CoroutineContext) element2);
        }
        ValueHolder valueHolder = this.accumulated;
        CoroutineContext.Element existing = ((CoroutineContext) valueHolder.value).get(element2.getKey());
        if (existing == null) {
            return coroutineContext.plus(this.copyChildren ? ((CopyableThreadContextElement) element2).copyForChild() : (CopyableThreadContextElement) element2);
        }
        // Dropping the key means a later lookup for it in the held context finds nothing, so each
        // held element is merged at most once.
        valueHolder.value = ((CoroutineContext) valueHolder.value).minusKey(element2.getKey());
        return coroutineContext.plus(((CopyableThreadContextElement) element2).mergeForChild(existing));
    }
}
