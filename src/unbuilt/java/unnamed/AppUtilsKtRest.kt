// Moved out of AppUtils.kt (h5): companion members of AppUtilsKt that nothing in the build calls and that need
// missing library parts (Compose CompositionLocal providers with unrecovered inner lambdas kz0/kw, Tink keyset protos). Kept as written.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.Modifier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.selection.Direction
import androidx.compose.foundation.text.selection.Selection
import androidx.collection.LongObjectMap
import androidx.collection.LongObjectMapKt
import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt

import android.app.AppOpsManager
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.Wrappers
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.ArrayList

abstract class AppUtilsKtRest {
    companion object {
        /**
         * ProviderContent opens a restart group and folds the change status of modifier and
         * content into its flags. It then either composes the body or skips it. The body remembers
         * two objects across passes and builds the two provider values from them. It passes
         * everything to rq2.d, together with the que.D result over a kz0 that captures modifier,
         * flowState, content and both provider values. The group is closed on both paths and a
         * restart lambda is registered afterwards.
         */
        @JvmStatic
        fun ProviderContent(modifier: Modifier, content: fu1, composer: Composer, changed: Int) {
            // The cast needs the composer passed in to be a ComposerImpl; any other Composer fails
            // here with ClassCastException before a group is opened.
            val impl = composer as ComposerImpl
            // Both paths below reach endRestartGroup, so this group is closed whether the body
            // runs or is skipped. The integer is the group's fixed key.
            impl.startRestartGroup(790527681)
            // When bits 1-2 of changed are zero, the caller has not stated the modifier's status,
            // so impl.f decides between 4 and 2. Bits the caller did set are kept as given.
            val finalFlags = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else changed
            // The same rule applies to content in bits 4-5, which become 32 or 16.
            val finalFlags2 = if ((changed and 0x30) == 0) {
                finalFlags or (if (impl.changedInstance(content)) 32 else 16)
            } else finalFlags

            // (flags and 0x13) == 0x12 means bit 0 is clear, the modifier bits equal 2 and bit 4
            // is set. Only that combination lets O skip the body.
            if (impl.shouldExecute((finalFlags2 and 0x13) != 0x12, finalFlags2 and 1)) {
                // Worked case: changed is 0, the modifier is unchanged and content has changed.
                // Then finalFlags2 is 2 or 32, which is 0x22. Masking 0x22 with 0x13 gives 0x02,
                // which differs from 0x12, so the body runs. With content unchanged as well, the
                // flags are 0x12 and the body may be skipped.
                val composerDefaults = Composer.Companion
                // The two rememberedValue calls read consecutive slots, so they must run in this
                // order on every pass that executes the body. Reordering them would hand each
                // variable the object stored for the other.
                var flow = impl.rememberedValue()
                // The empty marker from L() means this slot has never been filled. The object is
                // created once and stored with i0, so later passes reuse the same instance.
                if (flow === composerDefaults.getEmpty()) {
                    val newFlow = gp7(null, xu4.y)
                    impl.updateRememberedValue(newFlow)
                    flow = newFlow
                }
                // The cast holds because the slot was filled with the gp7 result, either just now
                // or on an earlier pass.
                val flowState = flow as bx6

                var factory = impl.rememberedValue()
                if (factory === composerDefaults.getEmpty()) {
                    // The factory is built from the remembered flowState, so it stays tied to the
                    // same flowState instance for as long as the slot lives.
                    val newFactory = kw(flowState, 14)
                    impl.updateRememberedValue(newFactory)
                    factory = newFactory
                }

                // The star projection lets the remembered value be used without knowing its type
                // argument. The cast succeeds because the slot holds the kw instance built above.
                val unsafeFactory = factory as zg4<*>
                val localHolder = az2.a
                // Unlike flowState and factory, the two provider values are not stored in a slot.
                // They are recomputed on every pass that runs the body, and the phone value is
                // built from the remembered factory.
                val emailProvider = b01.k(iid.d, impl, 6)
                val phoneProvider = e6d.J(unsafeFactory, impl, 2)

                // Both locals are provided together: the phone value under jza.b and the email
                // value under jza.a.
                rq2.d(
                    arrayOf<xd8>(
                        jza.b.a(phoneProvider),
                        jza.a.a(emailProvider)
                    ),
                    que.D(1070596993, kz0(modifier, flowState, content, emailProvider, unsafeFactory), impl),
                    impl,
                    56
                )
            } else {
                // On the skip path no provider value is rebuilt and rq2.d is not called, so what
                // was composed last time stays in place.
                impl.skipToGroupEnd()
            }
            // endRestartGroup gives null when this group has no scope to restart, and then no
            // restart lambda is registered.
            val updateScope = impl.endRestartGroup()
            if (updateScope != null) {
                // The lambda reruns ProviderContent with the captured modifier and content.
                // Setting bit 0 with changed or 1 means the mask test can never equal 0x12, whose
                // bit 0 is clear, so a restart always executes the body.
                updateScope.updateScope { c: Any?, _: Any? -> ProviderContent(modifier, content, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
            }
        }

        // Provides whichever of the two locals is missing before showing the content.
        @JvmStatic
        fun ConditionalContent(modifier: Modifier, content: fu1, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(155925518)
            val finalFlags = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else changed
            val finalFlags2 = if ((changed and 0x30) == 0) {
                finalFlags or (if (impl.changedInstance(content)) 32 else 16)
            } else finalFlags

            if (impl.shouldExecute((finalFlags2 and 0x13) != 0x12, finalFlags2 and 1)) {
                val isEmailValidationRequired = impl.consume(jza.a) != null
                val isPhoneValidationRequired = impl.consume(jza.b) != null

                // If both locals are already present, the content sits in a plain box. If only one
                // is present, the matching single provider is used. If neither is present,
                // ProviderContent supplies both.
                if (isEmailValidationRequired && isPhoneValidationRequired) {
                    impl.startReplaceGroup(-1977187922)
                    val alignments = Alignment.Companion
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), true)
                    val compositionId = impl.getCompoundKeyHash().hashCode()
                    val currentCompositeKeyHash = impl.getCurrentCompositionLocalMap()
                    val boxModifier = ComposedModifierKt.materializeModifier(impl, modifier)
                    val emitterRoot = ComposeUiNode.Companion
                    val factory = emitterRoot.getConstructor()
                    impl.startReusableNode()
                    // U selects between creating a new node with the factory and reusing the
                    // existing one via l0.
                    if (impl.getInserting()) impl.createNode(factory) else impl.useNode()

                    NodeUpdater.updateLayoutNode(emitterRoot, impl, boxMeasurePolicy, impl, currentCompositeKeyHash)
                    NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(emitterRoot, impl, compositionId, impl), boxModifier)
                    // This moves content's bits 4-6 down to bits 1-3, the slot for the first
                    // parameter of the call. For example, 0x20 becomes 0x4.
                    content.invoke(impl, (finalFlags2 shr 3) and 0xE)
                    // p(true) closes the box node and p(false) then closes the group opened by X.
                    // The order must match the order they were opened.
                    impl.endNode()
                    impl.endReplaceGroup()
                } else if (isEmailValidationRequired) {
                    impl.startReplaceGroup(-1976997706)
                    // Masking with 0x7E passes bits 1-6 through and drops bit 0.
                    e6d.b(modifier, content, impl, finalFlags2 and 0x7E)
                    impl.endReplaceGroup()
                } else if (isPhoneValidationRequired) {
                    impl.startReplaceGroup(-1976846922)
                    az2.d(modifier, content, impl, finalFlags2 and 0x7E)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1976716505)
                    ProviderContent(modifier, content, impl, finalFlags2 and 0x7E)
                    impl.endReplaceGroup()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val updateScope = impl.endRestartGroup()
            if (updateScope != null) {
                updateScope.updateScope { c: Any?, _: Any? -> ConditionalContent(modifier, content, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * parseKeyset encodes the string with the charset rk5.b and wraps the bytes in a
         * ByteArrayInputStream. It passes that stream to rk5 and lets w25.e0 build the result from
         * it.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(serialized: String): w25? {
            // Only IOException is caught and turned into null; GeneralSecurityException from
            // parsing reaches the caller.
            try {
                return w25.e0(rk5(ByteArrayInputStream(serialized.toByteArray(rk5.b))))
            } catch (e: IOException) {
                // r1c.m receives only a fixed message, not the caught exception, before the null
                // return.
                r1c.m("Parse keyset failed")
                // A null result therefore stands only for an IOException. Callers need to handle
                // both the null and a thrown GeneralSecurityException.
                return null
            }
        }

    }
}
