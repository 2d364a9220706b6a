/*
 * Two composables for an examples assistant screen. ExamplesAssistantRoute reads the current ws3
 * state from the view model and remembers method references bound to its saveJobIdClicked and
 * onExamplesAssistantInputChanged methods. It hands these, together with onGenerate, to
 * ExamplesAssistantContent. That method draws a full-size background column holding a highlight
 * bar and a horizontally centred list whose side padding follows the window width. Both build
 * per-parameter dirty bits to decide whether to run or skip their body, and after endRestartGroup
 * each stores its original arguments in the returned scope so the call can be repeated.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/**
 * Static helpers. Within this class, instance is written only by getInstance under the class
 * monitor, and httpFlags and loadedVersion only by loadHttpFlags under lock.
 */
public abstract class CvComposeUtilsRest {

    public static final void ExamplesAssistantRoute(us3 viewModel, boolean hasPlusSubscription, zg4 onGenerate, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        // The group opened here is closed by endRestartGroup below, whether the body runs or is
        // skipped.
        composer.startRestartGroup(-2070765457);
        // Bit 3 of changed selects how viewModel is compared: f when the bit is clear, h when it
        // is set.
        int dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed
                | (composer.changed(hasPlusSubscription) ? 32 : 16) | (composer.changedInstance(onGenerate) ? 256 : 128);
        // Mask 0x93 covers bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7, the unchanged value of
        // each parameter slot. So the first argument is false only when viewModel,
        // hasPlusSubscription and onGenerate all read unchanged (2, 16, 128) and bit 0 is clear. A
        // changed viewModel puts 4 in its slot and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ws3 state = (ws3) b01.q(viewModel.l, composer).getValue();
            // A value of 4 here means viewModel was reported changed when dirty was built.
            int viewModelBits = dirty & 0xe;
            // Both method references are rebuilt only when viewModel reports changed, so they stay
            // bound to the current view model.
            int saveKeyChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object saveJobId = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (saveKeyChanged != 0 || saveJobId == companion.getEmpty()) {
                ls3 reference = new ls3(1, viewModel, us3.class, "saveJobIdClicked", "saveJobIdClicked(Ljava/lang/String;)V", 0, 0);
                composer.updateRememberedValue(reference);
                saveJobId = reference;
            }
            bh4 onSaveJobId = (bh4) saveJobId;
            // The same viewModel test is repeated for the second reference, which is kept in its
            // own remembered slot.
            int inputKeyChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object inputChanged = composer.rememberedValue();
            if (inputKeyChanged != 0 || inputChanged == companion.getEmpty()) {
                inputChanged = new ls3(1, viewModel, us3.class, "onExamplesAssistantInputChanged",
                        "onExamplesAssistantInputChanged(Ljava/lang/String;)V", 0, 1);
                composer.updateRememberedValue(inputChanged);
            }
            // These flags keep hasPlusSubscription in bits 4 to 6 and add bit 3. They also shift
            // onGenerate's bits 7 to 9 up by six to bits 13 to 15, which is its slot in
            // ExamplesAssistantContent, so a changed 256 becomes 16384. Because bits 13 and 14 are
            // then non-zero, ExamplesAssistantContent reuses that value instead of testing
            // onGenerate again. Bit 3 also means its state slot never equals 4, so it rechecks
            // state itself.
            ExamplesAssistantContent(state, hasPlusSubscription, onSaveJobId, (bh4) inputChanged, onGenerate, composer,
                    dirty & 0x70 | 8 | 0xe000 & dirty << 6);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope's d receives a wv holding the original arguments and changed rather than
        // dirty, so a repeated call recomputes its own dirty bits.
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new wv(viewModel, hasPlusSubscription, onGenerate, changed);
        }
    }

    public static final void ExamplesAssistantContent(ws3 state, boolean hasPlusSubscription, bh4 onSaveJobId, bh4 onInputChanged, zg4 onGenerate, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-473523558);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changed(hasPlusSubscription) ? 32 : 16) | (composer.changedInstance(onSaveJobId) ? 256 : 128)
                | (composer.changedInstance(onInputChanged) ? 2048 : 1024);
        // The onGenerate slot is filled here only when bits 13 and 14 of changed are clear.
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onGenerate) ? 16384 : 8192;
        }
        // Mask 0x2493 covers bit 0 and bits 1, 4, 7, 10 and 13, and 9362 is those last five bits,
        // the unchanged value of each of the five parameter slots. The first argument is therefore
        // false only when all five read unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            j13 density = (j13) composer.consume(mx1.h);
            Object cached = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // l62.f(context) is evaluated only while the slot is empty and its Boolean is kept, so
            // later recompositions reuse it even if the context changes.
            if (cached == companion.getEmpty()) {
                cached = l62.f(context);
                composer.updateRememberedValue(cached);
            }
            boolean isTablet = (Boolean) cached;
            MainActivity activity;
            if (context instanceof MainActivity) {
                activity = (MainActivity) context;
            } else {
                activity = null;
            }
            int reservedWidth = activity != null ? activity.getReservedWidth() : 0;
            // The window width comes from the upper 32 bits of the packed size, minus the width
            // the activity reserves. reservedWidth is 0 when the context is not a MainActivity.
            int availableWidth = (int) (((dy5) (i1c) composer.consume(mx1.u)).a() >> 32) - reservedWidth;
            float maxWidth = cfe.s(composer, R.dimen.max_screen_width);
            float minPadding = cfe.s(composer, R.dimen.wider_horizontal_padding);
            float insetPadding = jb2.D(composer);
            float extraWidth = density.N(availableWidth) - maxWidth;
            // Centres the content within max_screen_width. Each side gets half of the extra width
            // after density.N converts the available width, but never less than the minimum
            // padding plus the inset. With 1000 available, a 600 maximum and 16 + 0, each side
            // gets 200. At 360 available the extra is negative, so 16 is used.
            float horizontalPadding = Math.max(extraWidth / 2.0F, minPadding + insetPadding);
            Modifier base = Modifier.Companion;
            mz3 fillMaxSize = f6a.c;
            Modifier filled = base.then(fillMaxSize);
            long background = txa.W(composer, R.color.background);
            mtb rectangle = ze5.f;
            Modifier withBackground = ol6.q(filled, background, rectangle);
            f60 vertical = l60.c;
            yl alignment = bm.a;
            qp1 columnPolicy = pp1.a(vertical, alignment.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = s21.M(composer, withBackground);
            wv1 nodeFactory = xv1.gp;
            zg4 nodeConstructor = nodeFactory.getConstructor();
            // Emits the column node, creating it while inserting and reusing it otherwise, then
            // gives it the measure policy, local map, key hash and materialized modifier. endNode
            // below closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            mcc.C(nodeFactory, composer, columnPolicy, composer, localMap);
            que.F(composer, mcc.l(nodeFactory, composer, compositeKeyHash, composer), materializedModifier);
            // The first child is a bar built from highlight_bar_width and plusPurchaseGreen with
            // the rectangle shape. Because it is emitted before the list, it comes first in the
            // column.
            ye5.b(composer,
                    ol6.q(f6a.e(f6a.d(base, 1.0F), cfe.s(composer, R.dimen.highlight_bar_width)),
                    txa.W(composer, R.color.plusPurchaseGreen), rectangle));
            zl centerHorizontally = alignment.getCenterHorizontally();
            float verticalPadding = cfe.s(composer, R.dimen.padding_m);
            // horizontalPadding from above fills the first and third places and padding_m fills
            // the second and fourth.
            kn7 contentPadding = new kn7(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            zl listAlignment = alignment.getCenterHorizontally();
            Modifier listModifier = rp1.a(base.then(new mw4(listAlignment)).then(fillMaxSize));
            // The list content is rebuilt when state, hasPlusSubscription, onSaveJobId,
            // onInputChanged or onGenerate reports changed. isTablet is cached once and is not a
            // key.
            int contentKeysChanged = ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object content = composer.rememberedValue();
            // hs3 is rebuilt when any key reports changed or the slot is empty, and it captures
            // isTablet as cached on first composition.
            if (contentKeysChanged != 0 || content == companion.getEmpty()) {
                hs3 items = new hs3(state, hasPlusSubscription, isTablet, onSaveJobId, onInputChanged, onGenerate);
                composer.updateRememberedValue(items);
                content = items;
            }
            // The remembered hs3 is passed as the list's content lambda, along with contentPadding
            // and the centred alignment.
            om6.a(listModifier, null, contentPadding, null, centerHorizontally, null, false, null, (bh4) content, composer, 196608, 474);
            // Closes the node opened by startReusableNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // As in ExamplesAssistantRoute, the restart scope gets an au2 holding the original
        // arguments and changed.
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new au2(state, hasPlusSubscription, onSaveJobId, onInputChanged, onGenerate, changed);
        }
    }
}
