// Stand-in for androidx.activity.compose.ActivityResultRegistryKt: rememberLauncherForActivityResult registers the contract once with the composition's activity; a result goes to the latest onResult.
package androidx.activity.compose;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultRegistryKt {

    private ActivityResultRegistryKt() {
    }

    public static final <I, O> ActivityResultLauncher<I> rememberLauncherForActivityResult(ActivityResultContract<I, O> contract,
            Function1<O, Unit> onResult, Composer composer, int changed) {
        composer.startReplaceGroup(-1408504823);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new Managed<O>();
            // The context must be the ComponentActivity itself; androidx looks up
            // LocalActivityResultRegistryOwner instead.
            ComponentActivity activity = (ComponentActivity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Managed<O> managed = (Managed<O>) remembered;
            // Never unregistered and never redone for a new contract; androidx does both.
            managed.launcher = activity.registerForActivityResult(contract, result -> managed.onResult.invoke(result));
            composer.updateRememberedValue(remembered);
        }
        Managed<O> managed = (Managed<O>) remembered;
        managed.onResult = onResult;
        composer.endReplaceGroup();
        return (ActivityResultLauncher<I>) managed.launcher;
    }

    private static final class Managed<O> {
        ActivityResultLauncher<?> launcher;
        Function1<O, Unit> onResult;
    }
}
