/*
 * Loads a profile's contact section into a ContactInfoViewModel, or builds and posts a
 * window.postMessage script, depending on which secondary constructor built the object. Invoking
 * the object as a suspend function runs the chosen path. The load path increments the view model's
 * generation counter and fetches details, links and per-field flags. It then merges them with the
 * user's current inputs and any earlier state for the same profile through pickValue and pickFlag,
 * and applies the result only while the generation and current profile id still match. The other
 * path turns the result of pk3.b into a JSON payload and maps failures to wrapper exceptions.
 */
package unnamed

import java.util.concurrent.CancellationException

import ads_mobile_sdk.az2
import ads_mobile_sdk.b11
import ads_mobile_sdk.br
import ads_mobile_sdk.cy3
import ads_mobile_sdk.fz2
import ads_mobile_sdk.i11
import ads_mobile_sdk.j31
import ads_mobile_sdk.pk3
import ads_mobile_sdk.q11
import ads_mobile_sdk.s21
import ads_mobile_sdk.sy3
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.xa3
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.Diagnostics
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

/**
 * The constructor is private, so only the two secondary constructors can build an instance, and
 * each fills exactly the fields its kind needs.
 */
class ContactInfoLoader private constructor(
    // 0 loads the contact info, anything else posts the query info
    private val kind: Int,
    private val viewModel: ContactInfoViewModel?,
    private val previousState: ContactInfoState?,
    private val onLoaded: (() -> Unit)?,
    private val queryInfoSource: fz2?,
    private val pawId: String?,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: ContactInfoViewModel, previousState: ContactInfoState?, onLoaded: (() -> Unit)?) :
        this(0, viewModel, previousState, onLoaded, null, null)

    constructor(queryInfoSource: fz2, pawId: String) :
        this(1, null, null, null, queryInfoSource, pawId)

    /**
     * The !! assertions rely on that pairing: kind 0 always has a view model, and kind 1 always
     * has a source and pawId.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadContactInfoVisibility(viewModel!!)
            else -> postQueryInfo(queryInfoSource!!, pawId!!)
        }
    }

    private suspend fun loadContactInfoVisibility(vm: ContactInfoViewModel) {
        val addressFlow = vm.addressInput
        val dateOfBirthFlow = vm.dateOfBirthInput
        val stateFlow = vm.stateFlow

        // The counter is incremented before the first suspension point, so any load already in
        // flight will see a mismatch when it resumes and drop its result.
        val generation = vm.generation + 1L
        vm.generation = generation

        // The token may be null. It is passed to end only on the failure path below.
        val loadToken = Diagnostics.tracker().begin()

        stateFlow.update { it.copy(error = null) }

        // Earlier state is reused only when it belongs to the same profile. After a profile
        // switch, contactState is null and the load is treated as fresh.
        val pawId = vm.menuController().repositories.currentPawId()
        vm.requestedPawId = pawId
        val contactState = previousState?.takeIf {
            it.pawId == pawId
        }

        try {
            // A throw from any fetch in this block goes to the catches below, and nothing in the
            // view model is changed.
            val response: ContactDetails = vm.menuController().fetchSectionItems(MenuType.CONTACT)

            val links = vm.menuController().repositories.linksRepository().currentLinks()
            val hasAddress = vm.menuController().hasAddress()
            val hasDateOfBirth = vm.menuController().hasDateOfBirth()
            val hasLinkedIn = vm.menuController().hasLinkedIn()
            val hasCustom1 = vm.menuController().hasCustom1()
            val hasCustom2 = vm.menuController().hasCustom2()
            val hasCustom3 = vm.menuController().hasCustom3()
            val hasCustom4 = vm.menuController().hasCustom4()

            // A newer load or a switch of profile makes this result stale
            if (generation != vm.generation || vm.menuController().repositories.currentPawId() != pawId) {
                // Leaving here changes no fields and skips onLoaded.
                return
            }
            if (contactState == null) {
                // Hidden fields are cleared only on a fresh load. With earlier state they stay,
                // and pickValue and pickFlag then keep the user's current value for those fields.
                vm.hiddenFields = emptySet()
            }

            // Captured after the fetches, so edits made while loading count. These values serve
            // both as candidates and as the basis for change detection against the earlier
            // snapshot.
            val currentDetails = ContactDetails(
                vm.nameInput.value,
                vm.emailInput.value,
                vm.phoneInput.value,
                addressFlow.value,
                dateOfBirthFlow.value
            )
            val currentLinks = vm.currentLinks()
            // Null when there is no earlier state. In that case every pickValue call returns the
            // loaded value.
            val snapshot = contactState?.snapshot

            // Name, email and phone pass null as the field, so for them only a difference from the
            // snapshot keeps the edit. Each custom label uses the same field as its link.
            vm.setSnapshot(
                ContactSnapshot(
                    ContactDetails(
                        pickValue(contactState, vm, currentDetails.name, snapshot?.details?.name, response.name, null),
                        pickValue(contactState, vm, currentDetails.email, snapshot?.details?.email, response.email, null),
                        pickValue(contactState, vm, currentDetails.phone, snapshot?.details?.phone, response.phone, null),
                        pickValue(contactState, vm, currentDetails.address, snapshot?.details?.address, response.address, ContactField.ADDRESS),
                        pickValue(contactState, vm, currentDetails.dateOfBirth, snapshot?.details?.dateOfBirth, response.dateOfBirth, ContactField.DATE_OF_BIRTH)
                    ),
                    ContactLinks(
                        pickValue(contactState, vm, currentLinks.linkedIn, snapshot?.links?.linkedIn, links.linkedIn, ContactField.LINKED_IN),
                        pickValue(contactState, vm, currentLinks.custom1, snapshot?.links?.custom1, links.custom1, ContactField.CUSTOM_1),
                        pickValue(contactState, vm, currentLinks.custom2, snapshot?.links?.custom2, links.custom2, ContactField.CUSTOM_2),
                        pickValue(contactState, vm, currentLinks.custom3, snapshot?.links?.custom3, links.custom3, ContactField.CUSTOM_3),
                        pickValue(contactState, vm, currentLinks.custom4, snapshot?.links?.custom4, links.custom4, ContactField.CUSTOM_4),
                        pickValue(contactState, vm, currentLinks.customLabel1, snapshot?.links?.customLabel1, links.customLabel1, ContactField.CUSTOM_1),
                        pickValue(contactState, vm, currentLinks.customLabel2, snapshot?.links?.customLabel2, links.customLabel2, ContactField.CUSTOM_2),
                        pickValue(contactState, vm, currentLinks.customLabel3, snapshot?.links?.customLabel3, links.customLabel3, ContactField.CUSTOM_3),
                        pickValue(contactState, vm, currentLinks.customLabel4, snapshot?.links?.customLabel4, links.customLabel4, ContactField.CUSTOM_4)
                    )
                )
            )
            // The raw fetched values are kept apart from the merged snapshot above.
            vm.loadedDetails = response
            vm.loadedLinks = links

            // Example: on a fresh load with a blank address input and hasAddress false,
            // showAddress becomes false. With earlier state where the user changed the address,
            // the old flag is kept. For custom fields, a changed label also counts as a change.
            stateFlow.update { oldState ->
                oldState.copy(
                    isLoaded = true,
                    error = null,
                    showAddress = pickFlag(
                        contactState, vm, oldState.showAddress, contactState?.showAddress,
                        !addressFlow.value.isBlank() || hasAddress,
                        currentDetails.address != snapshot?.details?.address,
                        ContactField.ADDRESS
                    ),
                    showDateOfBirth = pickFlag(
                        contactState, vm, oldState.showDateOfBirth, contactState?.showDateOfBirth,
                        !dateOfBirthFlow.value.isBlank() || hasDateOfBirth,
                        currentDetails.dateOfBirth != snapshot?.details?.dateOfBirth,
                        ContactField.DATE_OF_BIRTH
                    ),
                    showLinkedIn = pickFlag(
                        contactState, vm, oldState.showLinkedIn, contactState?.showLinkedIn,
                        !vm.linkedInInput.value.isBlank() || hasLinkedIn,
                        currentLinks.linkedIn != snapshot?.links?.linkedIn,
                        ContactField.LINKED_IN
                    ),
                    showCustom1 = pickFlag(
                        contactState, vm, oldState.showCustom1, contactState?.showCustom1,
                        !vm.custom1Input.value.isBlank() || hasCustom1,
                        currentLinks.custom1 != snapshot?.links?.custom1 || currentLinks.customLabel1 != snapshot?.links?.customLabel1,
                        ContactField.CUSTOM_1
                    ),
                    showCustom2 = pickFlag(
                        contactState, vm, oldState.showCustom2, contactState?.showCustom2,
                        !vm.custom2Input.value.isBlank() || hasCustom2,
                        currentLinks.custom2 != snapshot?.links?.custom2 || currentLinks.customLabel2 != snapshot?.links?.customLabel2,
                        ContactField.CUSTOM_2
                    ),
                    showCustom3 = pickFlag(
                        contactState, vm, oldState.showCustom3, contactState?.showCustom3,
                        !vm.custom3Input().isBlank() || hasCustom3,
                        currentLinks.custom3 != snapshot?.links?.custom3 || currentLinks.customLabel3 != snapshot?.links?.customLabel3,
                        ContactField.CUSTOM_3
                    ),
                    showCustom4 = pickFlag(
                        contactState, vm, oldState.showCustom4, contactState?.showCustom4,
                        !vm.custom4Input().isBlank() || hasCustom4,
                        currentLinks.custom4 != snapshot?.links?.custom4 || currentLinks.customLabel4 != snapshot?.links?.customLabel4,
                        ContactField.CUSTOM_4
                    ),
                    isDirty = false,
                    validationError = null
                )
            }
            // Recorded only after a successful, non-stale load. This clears any earlier failure
            // for this profile.
            vm.loadedPawId = pawId
            vm.failedPawId = null
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // load failure.
            throw ce
        } catch (ex: Exception) {
            // A failure is surfaced only if this load is still the latest for the same profile.
            // Failures from stale loads are dropped silently.
            if (generation == vm.generation && vm.menuController().repositories.currentPawId() == pawId) {
                vm.failedPawId = pawId
                if (loadToken != null) {
                    Diagnostics.tracker().end("load_failed", loadToken)
                }
                ErrorReporter.report("ContactInfoViewModel.loadContactInfoVisibility", "load_failed", ex)
                Toaster.show(R.string.error_load_details)
                stateFlow.update { it.copy(isLoaded = false) }
            }
            // Returning here keeps onLoaded from running after a failure.
            return
        }

        // The callback fires only for the latest load of the still-current profile.
        if (generation == vm.generation && vm.menuController().repositories.currentPawId() == pawId) {
            onLoaded?.invoke()
        }
    }

    /**
     * The trace wraps the whole body, so every exception passes through the catch below before it
     * leaves.
     */
    private suspend fun postQueryInfo(source: fz2, pawId: String) {
        val tracer = source.d
        val cuiName = s21.CUI_NAME_PAW_GET_QUERY_INFO
        val traceContext = SdkTracing.currentContext()
        // When cy3.b().a is null, the trace is built from the source's tracer and the current
        // SdkTracing context. Otherwise cy3.a builds it from the name alone.
        val trace = if (cy3.b().a == null) {
            xa3.a(tracer, cuiName, emptyMap(), traceContext)
        } else {
            cy3.a(cuiName, emptyMap(), true)
        }
        // use closes the trace when the block ends, whether it returns or throws.
        trace.use {
            try {
                val isAllowed = withContext(source.c, br(source, null, 2) as suspend CoroutineScope.() -> Boolean)
                // When N0() is false, the payload carries 0 under sdk_ttl_ms. Otherwise it carries
                // the duration from O0() in whole milliseconds.
                val ttlMs = if (source.i.N0()) source.i.O0().inWholeMilliseconds else 0L
                val result = pk3.b(source.f, isAllowed)
                // Both branches post the same paw_id and sdk_ttl_ms keys. A q11 adds its value
                // cast to QuerySignal under signal, while an i11 adds its string form under error.
                val script = when (result) {
                    is q11 -> {
                        val json = JsonObject()
                        json.addProperty("paw_id", pawId)
                        json.addProperty("sdk_ttl_ms", ttlMs)
                        json.addProperty("signal", (result.b as QuerySignal).value)
                        "window.postMessage(" + Gson().toJson(json) + ", '*');"
                    }
                    is i11 -> {
                        val json = JsonObject()
                        json.addProperty("paw_id", pawId)
                        json.addProperty("sdk_ttl_ms", ttlMs)
                        json.addProperty("error", result.toString())
                        // The error branch also passes the result to sy3.a before the script is
                        // built.
                        sy3.a(result, false)
                        "window.postMessage(" + Gson().toJson(json) + ", '*');"
                    }
                }
                // The finished script is handed to az2, run through withContext on the same
                // source.c as the earlier br call.
                withContext(source.c, az2(source, script, null, 0) as suspend CoroutineScope.() -> Any?)
            } catch (e: Throwable) {
                // trace.b receives every throwable. trace.a receives only those that are neither a
                // timeout nor a cancellation.
                trace.b(e)
                // PassThroughException is checked first, so it leaves unwrapped even when it is
                // also one of the types below.
                if (e is PassThroughException) {
                    throw e
                }
                if (e !is TimeoutFailure && e !is CancellationException) {
                    trace.a(e)
                }
                // Timeouts become j31, cancellations become w01, w11 passes through unchanged, and
                // anything else is wrapped in b11.
                if (e is TimeoutFailure) {
                    throw j31(e)
                }
                if (e is CancellationException) {
                    throw w01(e)
                }
                if (e is w11) {
                    throw e
                }
                throw b11(e)
            }
        }
    }

    companion object {

        /**
         * Returns the current value when there is earlier state and the value differs from the
         * snapshot or its field is hidden. Otherwise it returns the loaded value. Example: with
         * earlier state, current "A" and snapshot "B", it returns "A"; with no earlier state, it
         * always returns loadedValue.
         */
        @JvmStatic
        fun pickValue(
            previousState: ContactInfoState?,
            contactInfoViewModel: ContactInfoViewModel,
            currentValue: String,
            snapshotValue: String?,
            loadedValue: String,
            visibilityField: ContactField?
        ): String {
            if (previousState != null &&
                (currentValue != snapshotValue || contactInfoViewModel.hiddenFields.contains(visibilityField))
            ) {
                return currentValue
            }
            return loadedValue
        }

        /**
         * Keeps the current flag when there is earlier state and the flag differs from the saved
         * one, the field's content changed, or the field is hidden. Otherwise it falls back to
         * defaultValue. Example: with earlier state, current true, saved true, changed false and
         * the field not hidden, it returns defaultValue.
         */
        @JvmStatic
        fun pickFlag(
            previousState: ContactInfoState?,
            contactInfoViewModel: ContactInfoViewModel,
            currentValue: Boolean,
            savedValue: Boolean?,
            defaultValue: Boolean,
            changed: Boolean,
            visibilityField: ContactField
        ): Boolean {
            if (previousState != null &&
                (currentValue != savedValue || changed || contactInfoViewModel.hiddenFields.contains(visibilityField))
            ) {
                return currentValue
            }
            return defaultValue
        }
    }
}
