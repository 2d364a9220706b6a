package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

/**
 * A single function object whose behaviour is picked by caseIndex; captured holds a different type
 * in each case and is cast inside each case, so a wrong pairing of index and captured value fails
 * with ClassCastException on the first call. Only cases 7 (SizeAnimationNode) and 17
 * (KeyboardZoomController) are in the build; the rest wait in src/unbuilt (SwitchLambdaUncalledParts).
 */
public final class SwitchLambda extends Lambda implements Mapper {
    public final int caseIndex;
    public final Object captured;

    public SwitchLambda(Object obj, int i) {
        super(1);
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        switch (this.caseIndex) {
            case 7 :
                ColorComponents color = (ColorComponents) obj;
                // Clamp each component into its valid range before building the color
                float fraction = color.fraction < 0.0f ? 0.0f : color.fraction;
                fraction = fraction > 1.0f ? 1.0f : fraction;
                float offsetX = color.offsetX < -0.5f ? -0.5f : color.offsetX;
                offsetX = offsetX > 0.5f ? 0.5f : offsetX;
                float offsetY = color.offsetY < -0.5f ? -0.5f : color.offsetY;
                offsetY = offsetY > 0.5f ? 0.5f : offsetY;
                float alpha = color.alpha < 0.0f ? 0.0f : color.alpha;
                alpha = alpha > 1.0f ? 1.0f : alpha;
                return new Rgba(Rgba.pack(Checks.create(fraction, offsetX, offsetY, alpha, Colors.defaultSpace), (ColorSpaceSpec) this.captured));
            case 17 :
                long delta = ((Delta) obj).value;
                final KeyboardZoomController controller = (KeyboardZoomController) this.captured;
                BuildersKt.launch(controller.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask2(controller, delta, null, 1));
                return Unit.INSTANCE;
            default :
                throw new IllegalStateException("SwitchLambda case " + this.caseIndex + " is not in the build");
        }
    }
}
