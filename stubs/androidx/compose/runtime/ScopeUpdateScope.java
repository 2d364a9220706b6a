// Stand-in for androidx.compose.runtime.ScopeUpdateScope: where a restartable function leaves the block that runs it again.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope {
    void updateScope(Function2 block);
}
