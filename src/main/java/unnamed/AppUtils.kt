/*
 * Holds static helpers and Compose screens in the companion of AppUtilsKt, next to abstract and
 * open callbacks that take pointer ids and views and that subclasses implement. The Compose
 * functions build a purchase-benefits screen. BenefitsList lays out a column that can embed
 * RatingStars and a series of BenefitRow entries, and GradientTitle draws a banner heading. Each
 * of them opens a restart group on the ComposerImpl, balances every replace group and node it
 * starts, and registers itself to run again with the same arguments on recomposition. convertList
 * passes each element through toModel to build Firebase multi-factor entries, and
 * isGoogleSignatureValid asks isPackageAppOpAllowed whether the uid owns the Play services package
 * before it checks any signatures. The other helpers stand alone and cover atomics, UTF-8 output,
 * whitespace tests, key matching, selection ranges and URL handling.
 */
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
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.concurrent.locks.LockSupport
import mivirio.cvbuilder.R

abstract class AppUtilsKt {
    companion object {
        @JvmStatic
        fun applyModifier(modifier: Modifier, interaction: MutableInteractionSource?, onClick: () -> Unit, defaultsMask: Int): Modifier {
            // Bit 4 of defaultsMask marks interaction as defaulted, and it is then replaced by
            // null. A mask of 5 has that bit set and passes null, while a mask of 3 keeps the
            // given source.
            val interactionSource = if ((defaultsMask and 4) != 0) null else interaction
            // The modifier is made clickable with enabled set to true and onClick as the handler,
            // and the remaining nullable arguments are passed as null.
            return ClickableKt.clickable(modifier, interactionSource, null, true, null, null, onClick)
        }

        @JvmStatic
        fun convertList(list: List<fcd>?): ArrayList<MultiFactorInfo> {
            // A null or empty input yields a new empty list rather than null, so callers can
            // iterate the result without checks.
            if (list.isNullOrEmpty()) return ArrayList()

            val result = ArrayList<MultiFactorInfo>()
            // Elements for which toModel returns null are dropped, so the result can be shorter
            // than the input. For three inputs where only the second has an empty a and a null e,
            // two entries come back in input order.
            for (item in list) {
                val model = toModel(item)
                if (model != null) {
                    result.add(model)
                }
            }
            return result
        }

        @JvmStatic
        fun sumHashCodes(elements: Collection<*>): Int {
            // Adds up each element's hash and counts null as 0. Int addition wraps on overflow,
            // and the sum does not depend on iteration order. For example, "a" and null give 97 +
            // 0 = 97.
            var sum = 0
            for (element in elements) {
                sum += element?.hashCode() ?: 0
            }
            return sum
        }

        @JvmStatic
        fun toModel(source: fcd?): MultiFactorInfo? {
            if (source == null) return null
            // This test decides the subtype. A non-empty a builds a PhoneMultiFactorInfo and e is
            // never read. The constructor arguments differ in order: d, b, c, a here, but b, c, d,
            // e for the TOTP case below.
            if (!TextUtils.isEmpty(source.a)) {
                Preconditions.checkNotEmpty(source.a)
                return PhoneMultiFactorInfo(source.d, source.b, source.c, source.a)
            }
            val secondaryInfo = source.e
            if (secondaryInfo != null) {
                return TotpMultiFactorInfo(source.b, source.c, source.d, secondaryInfo)
            }
            // Reached when a is null or empty and e is null, which convertList treats as an item
            // to skip.
            return null
        }

        @JvmStatic
        fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Shifting left and then arithmetically right by 32 sign-extends the low 32 bits of
            // the Long, so the value compared is event.keyCode unchanged. For a key code of 66 the
            // expression yields 66, and the test is a plain equality.
            return ((event.keyCode.toLong() shl 32) shr 32).toInt() == keyCode
        }

        @JvmStatic
        fun createWrapper(source: trc, target: trc, enabled: Boolean): ads_mobile_sdk.te1 {
            // The new te1 is built from target and enabled.
            return ads_mobile_sdk.te1(target, enabled)
        }

        @JvmStatic
        fun writeUtf8(text: String, buffer: ByteArray, offset: Int, limit: Int): Int {
            // The string is fully encoded before the space check, so the byte count decides the
            // fit, not the char count. "é" is one char but two bytes.
            val bytes = text.toByteArray(StandardCharsets.UTF_8)
            val len = bytes.size
            // The space left is limit minus offset. With offset 10 and limit 11, a two-byte string
            // throws ArrayIndexOutOfBoundsException and buffer is not touched.
            if (len > limit - offset) {
                throw ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string")
            }
            System.arraycopy(bytes, 0, buffer, offset, len)
            // Returns the index just past the written bytes, ready to use as the next offset.
            // Writing 3 bytes at offset 10 returns 13.
            return offset + len
        }

        @JvmStatic
        fun tryAddFlags(flags: AtomicInteger, flag: Int): Int {
            // Spins until it either finds the flag already present or wins the compare-and-set. A
            // failed CAS means another thread changed flags in between, so the value is read
            // again.
            while (true) {
                val current = flags.get()
                // Returns 0 when any bit of flag is already set, which signals that this call
                // added nothing. For flags 0b0110 and flag 0b0010 the result is 0.
                if ((current and flag) != 0) return 0
                val newValue = current or flag
                // On success the combined value is returned, so flags 0b0101 with flag 0b0010
                // gives 0b0111. A zero flag never returns early and yields the current value,
                // which can itself be 0.
                if (flags.compareAndSet(current, newValue)) return newValue
            }
        }

        @JvmStatic
        fun compareAndSetField(updater: AtomicReferenceFieldUpdater<oge, Any?>, obj: oge, expect: Any?, update: Any?): Boolean {
            // compareAndSet can fail while the field still holds expect, so the loop retries in
            // that case. It returns false only once the field is seen holding a different
            // reference. The comparison is by identity, not equals.
            while (!updater.compareAndSet(obj, expect, update)) {
                if (updater.get(obj) !== expect) {
                    if (updater.get(obj) !== expect) return false
                } else {
                    continue
                }
            }
            return true
        }

        @JvmStatic
        fun isUnicodeSpace(c: Char): Boolean {
            return c == '\u00A0' ||
                    c == '\u1680' ||
                    c in '\u2000'..'\u200B' ||
                    c == '\u202F' ||
                    c == '\u205F' ||
                    c == '\u3000'
        }

        @JvmStatic
        fun lookupString(number: Int, text: String): String {
            // Appends the decimal form of number to text, so ("item", 7) gives "item7".
            return text + number
        }

        @JvmStatic
        fun isGoogleSignatureValid(context: Context, uid: Int): Boolean {
            // The uid must own the Play services package, as checked through AppOpsManager, before
            // any signature is read.
            if (!isPackageAppOpAllowed(uid, context, "com.google.android.gms")) {
                return false
            }

            val pm = context.packageManager
            val packageInfo = try {
                // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo carries
                // the signatures the verifier compares. A missing package gives false and is
                // logged only when debug logging is enabled for the UidVerifier tag.
                pm.getPackageInfo("com.google.android.gms", 64)
            } catch (e: PackageManager.NameNotFoundException) {
                if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
                }
                return false
            }

            // The package's signatures are tried twice. The second pass with true is accepted only
            // when GooglePlayServicesUtilLight.honorsDebugCertificates(verifier.a) allows it; otherwise a warning is logged and the result is
            // false.
            val verifier = GoogleSignatureVerifier.getInstance(context)
            if (packageInfo != null) {
                if (GoogleSignatureVerifier.zzb(packageInfo, false)) {
                    return true
                }
                if (GoogleSignatureVerifier.zzb(packageInfo, true)) {
                    if (GooglePlayServicesUtilLight.honorsDebugCertificates(verifier.a)) {
                        return true
                    }
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                }
            }

            // Reached when packageInfo is null or when neither signature pass is accepted.
            return false
        }

        @JvmStatic
        fun isPackageAppOpAllowed(uid: Int, context: Context, packageName: String): Boolean {
            val pm = Wrappers.packageManager(context)
            try {
                val appOps = (pm.a as Context).getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                if (appOps == null) {
                    // A missing AppOpsManager raises NullPointerException, which is not caught
                    // here and reaches the caller.
                    throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                }
                // AppOpsManager.checkPackage throws SecurityException when packageName does not
                // belong to uid. That exception turns into false, and a normal return means true.
                appOps.checkPackage(uid, packageName)
                return true
            } catch (e: SecurityException) {
                return false
            }
        }

        @JvmStatic
        fun GradientTitle(composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            // The group key must stay the same across compositions so the runtime can match this
            // call's slot data. endRestartGroup closes the group on both branches.
            impl.startRestartGroup(-436439511)
            // The work is skipped only when no change bits are set and the composer allows
            // skipping. Otherwise the title is emitted again.
            if (impl.shouldExecute(changed != 0, changed and 1)) {
                val title = StringResources_androidKt.stringResource(R.string.plus_column_plus, impl, 0)
                // The current text style is passed through TextStyles.emphasized and used as the
                // style for the Text.
                val titleMargin = TextStyles.emphasized(TextStyles.current(impl))
                val titleAlignment = 3
                val textColor = Color.White

                // The text is white on a full-width background whose horizontal gradient runs from
                // plusColor500 to plusColor700. It is padded with the wider_horizontal_padding and
                // padding_xs dimensions.
                TextKt.Text(
                    title,
                    SizeModifiersKt.paddingHorizontalVertical(BackgroundKt.background(
                        SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f),
                        Brush.horizontalGradient(
                            listOf(
                                ColorResources_androidKt.colorResource(R.color.plusColor500, impl, 0),
                                ColorResources_androidKt.colorResource(R.color.plusColor700, impl, 0)
                            )
                        )
                    ), PrimitiveResources_androidKt.dimensionResource(R.dimen.wider_horizontal_padding, impl, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_xs, impl, 0)),
                    textColor, 0L, 0L, null, titleAlignment, 0L, 0, false, 0, 0, titleMargin, impl, 384, 0, 130040
                )
            } else {
                impl.skipToGroupEnd()
            }
            val updateScope = impl.endRestartGroup()
            if (updateScope != null) {
                // On recomposition the runtime calls this lambda with a fresh composer. Setting
                // bit 1 in changed before updateChangedFlags forces the body to run instead of
                // skipping.
                updateScope.updateScope { c: Any?, _: Any? -> GradientTitle(c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun BenefitsList(state: SuperPurchaseViewState, modifier: Modifier, isSubscribedDeviceResumeHosting: Boolean, composer: Composer, changed: Int, defaults: Int) {
            val benefits = state.benefits
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1384613189)
            // The values 4 and 2 record whether state differs from the last composition (4) or
            // matches it (2), and they are merged with the caller's bits.
            val finalFlags = (if (impl.changed(state)) 4 else 2) or changed
            val defaultIsSubscribedDeviceHosting = defaults and 4
            // A defaulted third parameter, marked by bit 4 of defaults, gets the slot value 0x180.
            // Otherwise, if the caller gave no information for that slot, the comparison result is
            // stored as 0x100 for changed or 0x80 for unchanged.
            val updatedFlags = when {
                defaultIsSubscribedDeviceHosting != 0 -> finalFlags or 0x180
                (changed and 0x180) == 0 -> finalFlags or (if (impl.changed(isSubscribedDeviceResumeHosting)) 0x100 else 0x80)
                else -> finalFlags
            }

            var deviceResumeHosting = isSubscribedDeviceResumeHosting
            // The body is skipped only when the bits under mask 0x93 equal 0x92, which means the
            // checked parameters are marked unchanged, no forced run is requested and the composer
            // allows skipping.
            if (impl.shouldExecute((updatedFlags and 0x93) != 0x92, updatedFlags and 1)) {
                if (defaultIsSubscribedDeviceHosting != 0) {
                    // A defaulted isSubscribedDeviceResumeHosting becomes false. The restart
                    // lambda below passes this resolved value back in on later recompositions.
                    deviceResumeHosting = false
                }
                // isEnglish reads the Context from LocalContext. Its result feeds only the choice
                // between gold and green further down.
                val isLanguageEnglish = AppContextUtils.isEnglish(impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context)
                val noAdverts = StringResources_androidKt.stringResource(R.string.plus_benefit_no_adverts_message, impl, 0)
                val cloud = StringResources_androidKt.stringResource(state.cvLinkMessageRes, impl, 0)
                var cvScan = state.cvScanIssuesMessage
                // A non-null state.cvScanIssuesMessage overrides the resource text state.cvScanMessageRes. Both branches open a
                // group so that the p(false) after them always has a match.
                if (cvScan == null) {
                    impl.startReplaceGroup(-826573843)
                    cvScan = StringResources_androidKt.stringResource(state.cvScanMessageRes, impl, 0)
                } else {
                    impl.startReplaceGroup(-826574742)
                }
                impl.endReplaceGroup()
                val ai = StringResources_androidKt.stringResource(state.cvAssistantMessageRes, impl, 0)
                val download = StringResources_androidKt.stringResource(state.downloadsMessageRes, impl, 0)
                val multiResume = StringResources_androidKt.stringResource(state.multiResumeMessageRes, impl, 0)
                // hasMultiResume is tested only in the fixed-order branch. In the reordered
                // branch, membership in benefits already decides which rows appear.
                val hasMultiResume = benefits.contains(R.string.plus_benefit_multi_resume)

                // Gold is used only for state.visualRedesignEnabled in English; other languages get green. Without
                // state.visualRedesignEnabled, text and icons fall back to R.color.textColor.
                val primaryColorRes = if (state.visualRedesignEnabled && isLanguageEnglish) R.color.colorGold else R.color.plusPurchaseGreen
                // With redesign on in a non-English locale, primary is plusPurchaseGreen, accent
                // and icon are plusBenefitsColor, and text is plusPurchaseGreen. With redesign
                // off, accent is plusPurchasePurple, and text and icon both use textColor.
                val accentColorRes = if (state.visualRedesignEnabled) R.color.plusBenefitsColor else R.color.plusPurchasePurple
                val textColorRes = if (state.visualRedesignEnabled) primaryColorRes else R.color.textColor
                val iconColorRes = if (state.visualRedesignEnabled) accentColorRes else R.color.textColor

                val columnText = Arrangement.INSTANCE.getTop()
                val alignments = Alignment.Companion
                val startText = alignments.getStart()
                // The column stacks its children from the top and aligns them to the start edge.
                // Its measure policy and modifier are applied to the node that is created or
                // reused next.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnText, startText, impl, 0)
                val compositionId = impl.getCompoundKeyHash().hashCode()
                val currentCompositeKeyHash = impl.getCurrentCompositionLocalMap()
                val columnModifier = ComposedModifierKt.materializeModifier(impl, modifier)
                val emitterRoot = ComposeUiNode.Companion
                val factory = emitterRoot.getConstructor()
                impl.startReusableNode()
                // A node is created only while new content is being inserted. On recomposition the
                // existing node is reused, and the matching endNode closes it after all children.
                if (impl.getInserting()) impl.createNode(factory) else impl.useNode()

                NodeUpdater.updateLayoutNode(emitterRoot, impl, columnMeasurePolicy, impl, currentCompositeKeyHash)
                NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(emitterRoot, impl, compositionId, impl), columnModifier)

                // The rocket headline, the rating stars and the trust line appear only when
                // deviceResumeHosting is false. The empty group in the else branch keeps the group
                // structure parallel.
                if (!deviceResumeHosting) {
                    impl.startReplaceGroup(-506003974)
                    // Unlike the benefit rows further down, this row is colored with
                    // primaryColorRes and textColorRes.
                    BenefitRow(
                        R.drawable.ic_rocket,
                        StringResources_androidKt.stringResource(R.string.plus_benefit_million_title, impl, 0),
                        StringResources_androidKt.stringResource(R.string.plus_benefit_million_message, impl, 0),
                        null,
                        ColorResources_androidKt.colorResource(primaryColorRes, impl, 0),
                        ColorResources_androidKt.colorResource(textColorRes, impl, 0),
                        impl, 0, 8
                    )
                    Spacers.vertical(R.dimen.padding_m, 0, impl)
                    // RatingStars gets a modifier that fills the full width.
                    RatingStars(SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f), impl, 6)
                    Spacers.vertical(R.dimen.padding_l, 0, impl)
                    // The trustReviewsRes text uses the accent style derived from the current
                    // TextStyles and spans the full width.
                    val ratingText = StringResources_androidKt.stringResource(state.trustReviewsRes, impl, 0)
                    val ratingStyle = TextStyles.accentStyle(TextStyles.current(impl), impl)
                    TextKt.Text(
                        ratingText,
                        SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f),
                        0L, 0L, 0L, null,
                        null,
                        0L, 0, false, 0, 0, ratingStyle, impl, 48, 0,
                        0x1FFFC
                    )
                    Spacers.vertical(R.dimen.padding_m, 0, impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-505191929)
                    impl.endReplaceGroup()
                }

                if (state.isReorderSellingPointsExperiment) {
                    impl.startReplaceGroup(-505087335)
                    // The rows follow the order of state.benefits. Each element is cast to Number,
                    // so an entry that is not a number throws ClassCastException.
                    for ((index, benefit) in benefits.withIndex()) {
                        val benefitText = (benefit as Number).toInt()
                        // A spacer comes before every row except the first, so n benefits get n-1
                        // spacers and no trailing gap. The empty group for index 0 keeps both
                        // branches the same shape.
                        if (index != 0) {
                            impl.startReplaceGroup(49120587)
                            Spacers.vertical(R.dimen.padding_m, 0, impl)
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(49199389)
                            impl.endReplaceGroup()
                        }

                        BenefitRow(
                            when (benefitText) {
                                R.string.plus_benefit_no_adverts -> R.drawable.ic_dismiss
                                R.string.menu_hosted_cv -> R.drawable.ic_cloud
                                R.string.plus_benefit_cv_scan -> R.drawable.ic_cv_scan
                                R.string.cv_assistant -> R.drawable.ic_ai
                                R.string.plus_benefit_multi_resume -> R.drawable.ic_copy
                                else -> R.drawable.ic_menu_download
                            },
                            StringResources_androidKt.stringResource(benefitText, impl, 0),
                            when (benefitText) {
                                R.string.plus_benefit_no_adverts -> noAdverts
                                R.string.menu_hosted_cv -> cloud
                                R.string.plus_benefit_cv_scan -> cvScan
                                R.string.cv_assistant -> ai
                                R.string.plus_benefit_unlimited_downloads -> download
                                R.string.plus_benefit_multi_resume -> multiResume
                                else -> download
                            },
                            null,
                            ColorResources_androidKt.colorResource(accentColorRes, impl, 0),
                            ColorResources_androidKt.colorResource(iconColorRes, impl, 0),
                            impl, 0, 8
                        )
                    }
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-503419845)
                    // Without state.isReorderSellingPointsExperiment the order is fixed. No adverts appears only if state.isFreeCountry, and
                    // multi resume only if it is in the list. Cloud, scan, assistant and downloads
                    // always appear, and the last item has no trailing spacer.
                    if (state.isFreeCountry) {
                        impl.startReplaceGroup(-503446753)
                        BenefitRow(
                            R.drawable.ic_dismiss,
                            StringResources_androidKt.stringResource(R.string.plus_benefit_no_adverts, impl, 0),
                            noAdverts,
                            null,
                            ColorResources_androidKt.colorResource(accentColorRes, impl, 0),
                            ColorResources_androidKt.colorResource(iconColorRes, impl, 0),
                            impl, 0, 8
                        )
                        Spacers.vertical(R.dimen.padding_m, 0, impl)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-503008537)
                        impl.endReplaceGroup()
                    }

                    if (hasMultiResume) {
                        impl.startReplaceGroup(-502952706)
                        BenefitRow(
                            R.drawable.ic_copy,
                            StringResources_androidKt.stringResource(R.string.plus_benefit_multi_resume, impl, 0),
                            multiResume,
                            null,
                            ColorResources_androidKt.colorResource(accentColorRes, impl, 0),
                            ColorResources_androidKt.colorResource(iconColorRes, impl, 0),
                            impl, 0, 8
                        )
                        Spacers.vertical(R.dimen.padding_m, 0, impl)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-502513529)
                        impl.endReplaceGroup()
                    }

                    // When the country is not free and multi resume is absent from benefits, four
                    // rows render (cloud, scan, assistant and downloads), separated by three
                    // padding_m spacers.
                    BenefitRow(R.drawable.ic_cloud, StringResources_androidKt.stringResource(R.string.menu_hosted_cv, impl, 0), cloud, null,
                        ColorResources_androidKt.colorResource(accentColorRes, impl, 0), ColorResources_androidKt.colorResource(iconColorRes, impl, 0), impl, 0, 8)
                    Spacers.vertical(R.dimen.padding_m, 0, impl)

                    BenefitRow(R.drawable.ic_cv_scan, StringResources_androidKt.stringResource(R.string.plus_benefit_cv_scan, impl, 0), cvScan, null,
                        ColorResources_androidKt.colorResource(accentColorRes, impl, 0), ColorResources_androidKt.colorResource(iconColorRes, impl, 0), impl, 0, 8)
                    Spacers.vertical(R.dimen.padding_m, 0, impl)

                    BenefitRow(R.drawable.ic_ai, StringResources_androidKt.stringResource(R.string.cv_assistant, impl, 0), ai, null,
                        ColorResources_androidKt.colorResource(accentColorRes, impl, 0), ColorResources_androidKt.colorResource(iconColorRes, impl, 0), impl, 0, 8)
                    Spacers.vertical(R.dimen.padding_m, 0, impl)

                    BenefitRow(R.drawable.ic_menu_download, StringResources_androidKt.stringResource(R.string.plus_benefit_unlimited_downloads, impl, 0), download, null,
                        ColorResources_androidKt.colorResource(accentColorRes, impl, 0), ColorResources_androidKt.colorResource(iconColorRes, impl, 0), impl, 0, 8)
                    impl.endReplaceGroup()
                }
                // Closes the column node opened above. It must run after every child so that the
                // children attach to that column.
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val updateScope = impl.endRestartGroup()
            if (updateScope != null) {
                // The lambda captures state, modifier and defaults as they were given, but
                // deviceResumeHosting as resolved, so a defaulted call reruns with false.
                updateScope.updateScope { c: Any?, _: Any? -> BenefitsList(state, modifier, deviceResumeHosting, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1), defaults) }
            }
        }

        @JvmStatic
        fun RatingStars(modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1826252625)
            // The body is skipped only when the low two bits of changed equal 2 and the composer
            // allows skipping.
            if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                val context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val fontScale = (impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()) as Configuration).fontScale
                // The font scale is used only when it is finite and positive. NaN, infinities,
                // zero and negative values fall back to 1.0. With a fontScale of 1.3, each star is
                // 1.3 times icon_size_s.
                val normalizedFontScale = if (Math.abs(fontScale) <= Float.MAX_VALUE && fontScale > 0.0f) fontScale else null
                val iconScale = normalizedFontScale?.toFloat() ?: 1.0f

                val alignments = Alignment.Companion
                val horizontalCentered = alignments.getCenterHorizontally()
                val horizontalLayout = Arrangement.INSTANCE.getTop()
                // The outer Column centers its children horizontally: the star Row, a padding_s
                // spacer and the ratings text.
                val horizontalMeasurePolicy = ColumnKt.columnMeasurePolicy(horizontalLayout, horizontalCentered, impl, 48)
                val compositionId = impl.getCompoundKeyHash().hashCode()
                val currentCompositeKeyHash = impl.getCurrentCompositionLocalMap()
                val rowModifier = ComposedModifierKt.materializeModifier(impl, modifier)
                val emitterRoot = ComposeUiNode.Companion
                val factory = emitterRoot.getConstructor()
                impl.startReusableNode()
                if (impl.getInserting()) impl.createNode(factory) else impl.useNode()
                NodeUpdater.updateLayoutNode(emitterRoot, impl, horizontalMeasurePolicy, impl, currentCompositeKeyHash)
                NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(emitterRoot, impl, compositionId, impl), rowModifier)
                val verticalCentered = alignments.getCenterVertically()
                val verticalLayout = Arrangement.INSTANCE.getStart()
                // The inner Row places the stars from the start edge and centers them vertically.
                // It gets a plain Modifier, and its endNode comes before the spacer that follows.
                val verticalMeasurePolicy = RowKt.rowMeasurePolicy(verticalLayout, verticalCentered, impl, 48)
                val verticalCompositionId = impl.getCompoundKeyHash().hashCode()
                val verticalCurrentCompositeKeyHash = impl.getCurrentCompositionLocalMap()
                val columnModifier = ComposedModifierKt.materializeModifier(impl, Modifier.Companion)
                val starFactory = emitterRoot.getConstructor()
                impl.startReusableNode()
                if (impl.getInserting()) impl.createNode(starFactory) else impl.useNode()
                NodeUpdater.updateLayoutNode(emitterRoot, impl, verticalMeasurePolicy, impl, verticalCurrentCompositeKeyHash)
                NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(emitterRoot, impl, verticalCompositionId, impl), columnModifier)
                impl.startReplaceGroup(1393072093)
                // Four filled stars are drawn, each followed by a spacer of 4 or 2 depending on
                // AppContextUtils.isTablet(context). A half star follows with no spacer after it.
                for (star in 0 until 4) {
                    val filledStar = PainterResources_androidKt.painterResource(R.drawable.ic_star_filled, impl, 0)
                    // The size is recomputed for each star from the same dimension and scale, so
                    // all four stars match the half star.
                    val starSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, impl, 0) * iconScale
                    ImagePainter(filledStar, null, SizeModifiersKt.size(Modifier.Companion, starSize), Color.Unspecified, impl, 0, 0)
                    SpacerKt.Spacer(SizeModifiersKt.width(Modifier.Companion, if (AppContextUtils.isTablet(context)) 4.0f else 2.0f), impl, 0)
                }
                impl.endReplaceGroup()
                val halfStar = PainterResources_androidKt.painterResource(R.drawable.ic_star_half_filled, impl, 0)
                val halfStarSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, impl, 0) * iconScale
                ImagePainter(halfStar, null, SizeModifiersKt.size(Modifier.Companion, halfStarSize), Color.Unspecified, impl, 0, 0)
                impl.endNode()
                Spacers.vertical(R.dimen.padding_s, 0, impl)
                TextKt.Text(
                    StringResources_androidKt.stringResource(R.string.plus_trust_ratings, impl, 0),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.current(impl), impl, 0, 0, 131070
                )
                // Closes the outer column after the text, which balances the first
                // startReusableNode.
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }

            val updateScope = impl.endRestartGroup()
            if (updateScope != null) {
                updateScope.updateScope { c: Any?, _: Any? -> RatingStars(modifier, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
            }
        }

        // Builds a map of per-item selections covering every item between the selection's two ends.
        @JvmStatic
        fun collectRange(
            selection: Selection,
            list: ArrayList<Any?>,
            keyOf: (Any?) -> Any?,
            middleSelection: (Any?, Boolean) -> Any?,
            edgeSelection: (Any?, Boolean, Int, Boolean) -> Any?
        ): LongObjectMap<Selection> {
            // The positions are selectable ids, not list indexes. The matching indexes are found
            // by scanning list below.
            val fromPosition = selection.start.selectableId
            val end = selection.end
            val toPosition = end.selectableId

            // When both ends lie in one selectable, the input selection is stored unchanged under
            // that id. No list lookup happens, even when the id is absent from list.
            if (fromPosition == toPosition) {
                val composition = LongObjectMapKt.emptyLongObjectMap<Selection>()
                val result = MutableLongObjectMap<Selection>()
                result.set(fromPosition, selection)
                return result
            }

            var fromIndex = -1
            // The linear scan stops at the first item whose key equals the id, so with duplicate
            // keys the earliest index wins. keyOf must return a Number, or the cast throws.
            for ((index, item) in list.withIndex()) {
                if ((keyOf.invoke(item) as Number).toLong() == fromPosition) {
                    fromIndex = index
                    break
                }
            }

            var toIndex = -1
            for ((index, item) in list.withIndex()) {
                if ((keyOf.invoke(item) as Number).toLong() == toPosition) {
                    toIndex = index
                    break
                }
            }

            // If either end is missing from the list, the shared empty map is returned instead of a
            // new map.
            if (fromIndex == -1 || toIndex == -1) {
                val composition = LongObjectMapKt.emptyLongObjectMap<Selection>()
                return composition
            }

            val startIndex = Math.min(fromIndex, toIndex)
            val endIndex = Math.max(fromIndex, toIndex)
            // A backward selection puts the start id later in the list. The flag is passed to
            // every callback so each can orient its offsets.
            val isReverseSelection = fromIndex > toIndex

            val composition = LongObjectMapKt.emptyLongObjectMap<Selection>()
            val result = MutableLongObjectMap<Selection>()
            // For ids [10, 20, 30] with the start on 30 and the end on 10, fromIndex is 2, toIndex
            // is 0 and reverse is true. Item 10 gets edgeSelection(item, false, end.offset, true),
            // item 20 gets middleSelection(item, true), and item 30 gets edgeSelection(item, true,
            // start.offset, true).
            for (index in startIndex..endIndex) {
                val item = list[index]
                val itemId = (keyOf.invoke(item) as Number).toLong()

                val selectedOffset = when (itemId) {
                    fromPosition -> edgeSelection.invoke(item, true, selection.start.offset, isReverseSelection)
                    toPosition -> edgeSelection.invoke(item, false, end.offset, isReverseSelection)
                    else -> middleSelection.invoke(item, isReverseSelection)
                } as Selection?

                if (selectedOffset != null) {
                    result.set(itemId, selectedOffset)
                }
            }
            return result
        }

        @JvmStatic
        fun isSystraceEnabled(flag: qle): Boolean {
            val systemPropertyName = "tiktok_systrace"
            val jniName = ioe.b
            // The looked-up value must be a String, or the cast throws before any comparison.
            val value = qpe.a.a.computeIfAbsent(systemPropertyName, jniName) as String
            if (value.isEmpty()) return false
            // Only the exact lowercase string "true" returns true. "TRUE" or "1" give false.
            return value == "true"
        }

        @JvmStatic
        fun handleOmidUrl(uri: Uri) {
            try {
                // Only the method query parameter steers the handling. A missing or empty value,
                // or any value other than "attest", leads to no further action.
                val method = uri.getQueryParameter("method")
                if (TextUtils.isEmpty(method)) {
                    uri.toString()
                } else if (method == "attest") {
                    val queryParams = HashMap<String, String?>()
                    // Each query parameter name is copied with its value. getQueryParameter
                    // returns the first value, so a repeated name keeps only its first occurrence.
                    uri.queryParameterNames.forEach { paramName ->
                        val value = uri.getQueryParameter(paramName)
                        queryParams[paramName] = value
                    }
                    try {
                        val clientId = queryParams["mechanism"]
                        // Failures inside the attestation call are logged with their own message,
                        // so the outer catch sees only errors raised outside it.
                        c97.h(ads_mobile_sdk.bk1.b.a.applicationContext, clientId, ads_mobile_sdk.ra(queryParams))
                    } catch (e: Exception) {
                        Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", e)
            }
        }

        @JvmStatic
        fun parkNanos(blocker: Any, nanos: Long) {
            // The wait is capped at a fixed maximum before parking. LockSupport.parkNanos can also
            // return early on unpark, on interrupt or spuriously, so callers must recheck their
            // condition.
            LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L))
        }

        @JvmStatic
        fun combineStates(current: Direction, other: Direction): Direction? {
            val result: Direction?
            val i = other.ordinal
            // The result depends on other's ordinal. 0 gives BEFORE and 2 gives AFTER. 1 follows
            // current, mapping 0, 1 and 2 to BEFORE, ON and AFTER. Any other ordinal throws.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        result = Direction.AFTER
                    }
                } else if (current.ordinal == 0) {
                    result = Direction.BEFORE
                } else if (current.ordinal == 1) {
                    result = Direction.ON
                } else if (current.ordinal == 2) {
                    result = Direction.AFTER
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                result = Direction.BEFORE
            }
            return result
        }
    }

    /**
     * Subclasses return an Int for the given pointer id and view. The base class supplies no
     * default.
     */
    abstract fun getViewDragRange(pointerId: Int, view: View): Int

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun getScrollRange(): Int {
        return 0
    }

    /**
     * Returns 0 for every view unless a subclass overrides it.
     */
    open fun getChildOffset(view: View): Int {
        return 0
    }

    /**
     * Subclasses decide the answer for each pointer id and view, and no default is supplied.
     */
    abstract fun isTouchingView(pointerId: Int, view: View): Boolean

    /**
     * Receives the changed view with its new left and top values.
     */
    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    /**
     * Subclasses must return an Int for the given pointer id and view.
     */
    abstract fun clampViewPosition(pointerId: Int, view: View): Int

    /**
     * This open hook and the two after it do nothing by default, so subclasses override only the
     * ones they need.
     */
    open fun onReset() {}

    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {}

    open fun onViewCaptured(pointerId: Int, view: View) {}

    /**
     * Receives the new state as a plain Int. Every subclass must implement it.
     */
    abstract fun onViewDragStateChanged(state: Int)

    /**
     * Receives the released child together with its x and y velocities.
     */
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
}
