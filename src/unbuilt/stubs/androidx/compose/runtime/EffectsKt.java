// Stand-in for androidx.compose.runtime.EffectsKt: SideEffect runs during composition; DisposableEffect and LaunchedEffect start once per key, kept in the composition's remembered slots (a changed key undoes or cancels the previous one first; launched effects run on the main dispatcher).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class EffectsKt {
    private EffectsKt() {
    }

    public static final void SideEffect(Function0<Unit> effect, Composer composer, int changed) {
        effect.invoke();
    }

    public static final void DisposableEffect(Object key1, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect,
            Composer composer, int changed) {
        boolean keyChanged = composer.changed(key1);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == Composer.Companion.getEmpty()) {
            if (remembered instanceof DisposableEffectResult) ((DisposableEffectResult) remembered).dispose();
            composer.updateRememberedValue(effect.invoke(new DisposableEffectScope()));
        }
    }

    public static final void LaunchedEffect(Object key1, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
            Composer composer, int changed) {
        boolean keyChanged = composer.changed(key1);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == Composer.Companion.getEmpty()) {
            if (remembered instanceof Job) ((Job) remembered).cancel(null);
            composer.updateRememberedValue(BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block));
        }
    }
}
