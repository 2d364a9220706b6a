// Moved out of the build (h4): ComposeLambda's kinds 6, 7, 8, 15, 16 and 17 (Compose drag, text context menu,
// selectable ordering and text classification internals under shipped short names) that nothing constructs.
// Kinds 1 and 14 (white text of a StringLabel / TextLabel) and 3 (ResumeScanContent of a ScanContentState) are
// constructed nowhere either and left the build too (h4b); their code is the copy below.
// The other kinds stay in src/main/java/unnamed/ComposeLambda.java.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.text.StringsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.reflect.KFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;
import mivirio.cvbuilder.ui.resignation.ResignationLetterFragment;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import mivirio.cvbuilder.ui.settings.SettingsFragment;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;

/**
 * One function object stands for several two-argument lambdas: classId picks the body in invoke,
 * and capture holds the single captured value, cast in each body to the type that body needs.
 * Composable bodies take the composer first and the changed bitmask second, while the others take
 * plain values and return Unit, a comparison result or whatever their delegate returns.
 */
public final class ComposeLambdaUncalledParts implements Function2 {
    /**
     * Selects the switch branch; any value without its own case runs the default view-screen body.
     */
    public final int classId;
    /**
     * Its runtime type must match what the branch for classId casts it to, or invoke fails with a
     * ClassCastException.
     */
    public final Object capture;

    public ComposeLambdaUncalledParts(Object capture, int classId) {
        this.classId = classId;
        this.capture = capture;
    }

    // The middle argument is ignored.
    public ComposeLambdaUncalledParts(Object capture, int ignored, int classId) {
        this.classId = classId;
        this.capture = capture;
    }

    /**
     * Reads capture once into a local and dispatches on classId; every branch returns directly, so
     * no case falls through to the next.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = null;
        Composer.Companion composerCompanion = Composer.Companion;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capture;
        switch (this.classId) {
            case 1: {
                StringLabel label = (StringLabel) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                // The body is skipped only when the low two bits equal 2. Example: mask 2 passes
                // false to shouldExecute, while 0, 1 or 3 pass true; bit 0 is passed separately as
                // the second argument.
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Resolves the label's string resource through the composer, then draws it in
                    // white with the current text style.
                    String text = StringResources_androidKt.stringResource(label.textRes, composer, 0);
                    TextStyle style = TextStyles.current(composer);
                    TextKt.Text(text, null, Color.White, 0L, 0L, null, null, 0L, 0, false, 0, 0, style,
                            composer, 384, 0, 131066);
                } else {
                    // A skipped body still has to step past its group so the composer's slot
                    // positions stay aligned with the groups that follow.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ScanContentState state = (ScanContentState) captured;
                Composer composer = (Composer) obj;
                // Ignores its own changed mask and the second argument, and forwards the captured
                // state with changed flags computed from 1 by updateChangedFlags.
                ResumeScanScreenKt.ResumeScanContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                pt8 offsetRef = (pt8) captured;
                i48 change = (i48) obj;
                ob7 dragAmount = (ob7) obj2;
                // Calls a on the change first, then copies dragAmount's a into the captured
                // holder, so the holder ends up with the latest value passed in.
                change.a();
                offsetRef.a = dragAmount.a;
                return unit;
            }
            case 7: {
                ou9 manager = (ou9) captured;
                v1b scope = (v1b) obj;
                Context context = (Context) obj2;
                // When g returns null, both parts become null and y28.a still runs with them; a
                // fresh mr8 capturing the manager and context is built on every call.
                Pair pair = manager.g();
                m00 first = pair != null ? (m00) pair.getFirst() : null;
                t6b second = pair != null ? (t6b) pair.getSecond() : null;
                y28.a(scope, context, false, first, second, manager.u, new mr8(5, manager, context));
                return unit;
            }
            // Comparator over two items. Each item's box is expressed relative to the captured
            // coordinates, and the boxes are ordered by left edge when they share a row without
            // overlapping much horizontally, otherwise by top edge.
            case 8: {
                it5 coordinates = (it5) captured;
                pw6 firstSelectable = (pw6) obj;
                pw6 secondSelectable = (pw6) obj2;
                it5 firstCoordinates = firstSelectable.c();
                it5 secondCoordinates = secondSelectable.c();
                nb7 offsetCompanion;
                long firstTopLeft;
                long firstBottomRight;
                if (firstCoordinates != null) {
                    offsetCompanion = ob7.b;
                    // The top-left corner is a packed offset with x as a float in the high 32 bits
                    // and y in the low 32. The opposite corner adds the two int halves of j() to x
                    // and y, then repacks both floats the same way.
                    firstTopLeft = coordinates.D(firstCoordinates, offsetCompanion.getZero_F1C5BW0());
                    float right = Float.intBitsToFloat((int) (firstTopLeft >> 32))
                            + (int) (firstCoordinates.j() >> 32);
                    float bottom = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL))
                            + (int) (firstCoordinates.j() & 0xffffffffL);
                    long rightBits = Float.floatToRawIntBits(right);
                    firstBottomRight = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                } else {
                    // With no coordinates both corners are zero, so width, height and both
                    // overlaps become 0. Then sameRow holds (0 >= 0) but apartHorizontally fails
                    // (0 < 0 is false), so the result falls back to comparing tops.
                    offsetCompanion = ob7.b;
                    firstTopLeft = offsetCompanion.getZero_F1C5BW0();
                    firstBottomRight = offsetCompanion.getZero_F1C5BW0();
                }
                long secondTopLeft;
                long secondBottomRight;
                if (secondCoordinates != null) {
                    secondTopLeft = coordinates.D(secondCoordinates, offsetCompanion.getZero_F1C5BW0());
                    float right = Float.intBitsToFloat((int) (secondTopLeft >> 32))
                            + (int) (secondCoordinates.j() >> 32);
                    float bottom = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL))
                            + (int) (secondCoordinates.j() & 0xffffffffL);
                    long rightBits = Float.floatToRawIntBits(right);
                    secondBottomRight = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                } else {
                    secondTopLeft = offsetCompanion.getZero_F1C5BW0();
                    secondBottomRight = offsetCompanion.getZero_F1C5BW0();
                }
                float firstBottom = Float.intBitsToFloat((int) (firstBottomRight & 0xffffffffL));
                float firstTop = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL));
                float firstHeight = firstBottom - firstTop;
                float firstRight = Float.intBitsToFloat((int) (firstBottomRight >> 32));
                float firstLeft = Float.intBitsToFloat((int) (firstTopLeft >> 32));
                float firstWidth = firstRight - firstLeft;
                float secondBottom = Float.intBitsToFloat((int) (secondBottomRight & 0xffffffffL));
                float secondTop = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL));
                float secondHeight = secondBottom - secondTop;
                float secondRight = Float.intBitsToFloat((int) (secondBottomRight >> 32));
                float secondLeft = Float.intBitsToFloat((int) (secondTopLeft >> 32));
                float secondWidth = secondRight - secondLeft;
                float maxTop = Math.max(firstTop, secondTop);
                // Overlaps are clamped at 0, so boxes that do not meet count as 0 overlap rather
                // than a negative gap.
                float verticalOverlap = Math.max(0.0F, Math.min(firstBottom, secondBottom) - maxTop);
                float maxLeft = Math.max(firstLeft, secondLeft);
                float horizontalOverlap = Math.max(0.0F, Math.min(firstRight, secondRight) - maxLeft);
                // Items sharing a row are ordered left to right, everything else top to bottom.
                boolean sameRow = verticalOverlap >= firstHeight * 0.5F || verticalOverlap >= secondHeight * 0.5F;
                // Example: tops 0 and 6 with heights 10 and 14 overlap by 4, which is below both
                // halves 5 and 7, so the tops decide. With tops 0 and 2 the overlap is 8, at least
                // 5, so left edges decide if the horizontal overlap is under half of each width.
                boolean apartHorizontally = horizontalOverlap < firstWidth * 0.5F
                        && horizontalOverlap < secondWidth * 0.5F;
                if (sameRow && apartHorizontally) {
                    // Float.compareTo returns a negative, zero or positive int; it orders NaN
                    // above every other value and -0.0 below 0.0.
                    return Float.valueOf(firstLeft).compareTo(Float.valueOf(secondLeft));
                }
                return Float.valueOf(firstTop).compareTo(Float.valueOf(secondTop));
            }
            case 14: {
                TextLabel label = (TextLabel) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Same white-text body as kind 1, but the text comes straight from getText
                    // instead of a string resource.
                    String text = label.getText();
                    TextStyle style = TextStyles.current(composer);
                    TextKt.Text(text, null, Color.White, 0L, 0L, null, null, 0L, 0, false, 0, 0, style,
                            composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                TextClassification classification = (TextClassification) captured;
                Composer composer = (Composer) obj;
                // Returns whatever j28.e produces for the captured classification; the second
                // argument is ignored.
                return j28.e(classification, composer);
            }
            case 16: {
                RemoteAction action = (RemoteAction) captured;
                Composer composer = (Composer) obj;
                // Returns whatever j28.f produces for the captured action; the second argument is
                // ignored.
                return j28.f(action, composer);
            }
            // Forwards only the first argument to the captured function and returns Unit whatever
            // that call returned.
            case 17: {
                ((ec5) captured).invoke(obj);
                return unit;
            }
            default: {
                ViewCvComposeFragment viewCvComposeFragment = (ViewCvComposeFragment) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Reads the fragment's lazily held view model; the cast requires the Lazy to
                    // yield a ViewCvViewModel.
                    ViewCvViewModel viewModel = (ViewCvViewModel) viewCvComposeFragment.viewModel.getValue();
                    // The download callback lives in the next remembered slot and is rebuilt only
                    // when the fragment instance changes or the slot is still empty, so
                    // recompositions with the same fragment keep passing the same reference.
                    boolean changedFragment = composer.changedInstance(viewCvComposeFragment);
                    Object onClickDownload = composer.rememberedValue();
                    if (changedFragment || onClickDownload == composerCompanion.getEmpty()) {
                        BoundActionReference reference = new BoundActionReference(0, viewCvComposeFragment,
                                ViewCvComposeFragment.class, "onClickDownload", "onClickDownload()V", 0, 10);
                        composer.updateRememberedValue(reference);
                        onClickDownload = reference;
                    }
                    // The remembered reference is passed through its function type as a
                    // no-argument callback.
                    SerializationUtil.ViewCvScreen(viewModel, (Function0) (KFunction) onClickDownload, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
