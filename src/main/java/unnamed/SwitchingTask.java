/*
 * Packs two unrelated single-argument callbacks behind one Function1. The case number fixed at
 * construction picks the body, and the stored payload and the call's argument are cast to whatever
 * that case expects. Case 3 fills a class descriptor builder for a polymorphic serializer with a
 * string "type" element and a contextual "value" element named after the base class. Case 14
 * handles a boolean from the onboarding screen: if a pending flag on the view model is set, it
 * refreshes profile state and clears the flag, then opens the main screen carrying that boolean.
 * Any other case number throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

public final class SwitchingTask implements Function1 {
    public final int caseId;
    /**
     * Case-specific context: the polymorphic serializer for case 3 and the onboarding activity for
     * case 14. It is cast without checks, so a mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object payload;

    public SwitchingTask(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        boolean defaultResult = true;
        String text = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (caseId) {
            case 3:
                {
                    PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl) payload;
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) input;
                    builder.getClass();
                    // The type discriminator is a plain String element whose descriptor comes from
                    // the String companion's builtin serializer, with no annotations and not
                    // optional.
                    builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                    // The value descriptor is contextual with no elements, so its actual
                    // serializer is resolved at runtime; e.g. a base class with simple name Shape
                    // gives serial name kotlinx.serialization.Polymorphic<Shape>.
                    builder.element("value",
                            SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) serializer.baseClass).getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE,
                            new SerialDescriptor[0], b -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                    builder.setAnnotations(CollectionsKt.emptyList());
                    return unit;
                }
            case 14:
                {
                    SegOnboardActivity activity = (SegOnboardActivity) payload;
                    boolean booleanValue = (Boolean) input;
                    int defaultValue = SegOnboardActivity.DEFAULT_VALUE;
                    OnboardViewModel viewModel = activity.getOnboardingViewModel();
                    MutableStateFlow pendingReset = viewModel.mutableState;
                    // Refresh and reset happen only while the flag is true, so a later callback
                    // with the flag already false goes straight to navigation.
                    if ((Boolean) pendingReset.getValue()) {
                        viewModel.profileUpdater.refreshState();
                        pendingReset.setValue(Boolean.FALSE);
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("onboarding_ad_consent_required", booleanValue);
                    intent.addFlags(268468224);
                    activity.startActivity(intent);
                    return unit;
                }
            // The other cases are not built (src/unbuilt/java/unnamed/SwitchingTaskUncalledParts.java).
            default:
                throw new IllegalArgumentException("SwitchingTask case " + caseId);
        }
    }
}
