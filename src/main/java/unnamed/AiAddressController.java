/*
 * Runs AI address lookups on a background coroutine scope and, when a suggestion is picked, checks
 * it and records its city and country. search cancels the previously stored job before deciding
 * whether to launch a new one, so each call replaces the tracked job. onAddressSelected normalizes
 * the country code and drops incomplete suggestions. While holding the repository's state lock, it
 * writes the location through the preference writer and swaps a new PendingSettings into the
 * shared flow with compare-and-set.
 */
package unnamed;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

import mivirio.cvbuilder.service.AiAddressComponents;
import mivirio.cvbuilder.service.AiFunctionsService;

/**
 * Manages AI address search and the serialized repository writes produced when a suggestion is
 * selected.
 */
public final class AiAddressController {
    public static final int $stable;
    public final SettingsRepositoryState repository;
    public final AiFunctionsService aiService;
    public final CoroutineScope scope;
    /**
     * Volatile, so a search call on any thread sees the job stored by the latest call and can
     * cancel it.
     */
    public volatile Job searchJob = null;

    public AiAddressController(SettingsRepositoryState repository, AiFunctionsService aiService) {
        CompletableJob rootJob = JobKt.Job(null);
        MainCoroutineDispatcher primaryDispatcher = Dispatchers.getMain();
        // The scope pairs a fresh root Job with the IO dispatcher, so launched searches run off
        // the main thread under one parent job.
        CoroutineScope boundScope = CoroutineScopeKt.CoroutineScope(rootJob.plus(Dispatchers.getIO()));
        this.repository = repository;
        this.aiService = aiService;
        this.scope = boundScope;
    }

    /**
     * Debounces address search by cancelling any in-flight request and skipping short queries.
     */
    public final void search(String query) {
        Job searchJob = this.searchJob;
        if (searchJob != null) {
            // Cancelling before the length check means shortening a query, e.g. from "Berlin" to
            // "Ber", still stops the earlier search.
            searchJob.cancel((java.util.concurrent.CancellationException) null);
        }
        String trimmed = StringsKt.trim((CharSequence) query).toString();
        // "  Paris  " trims to "Paris", length 5, so nothing new is launched; six characters is
        // the minimum.
        if (trimmed.length() < 6) {
            return;
        }
        this.searchJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerBlock(this, trimmed, null, 3));
    }

    /**
     * Persists a selected AI address atomically against the user's currently pending settings
     * state, provided the address has a recognized country code.
     */
    public final void onAddressSelected(AiAddressComponents addr) {
        JobCountry jobCountry;
        String city = StringsKt.trim((CharSequence) addr.getCity()).toString();
        String displayField = StringsKt.trim((CharSequence) addr.getCountry()).toString();
        String countryCode = addr.getCountryCode();
        if (countryCode == null || StringsKt.isBlank(countryCode)) {
            jobCountry = null;
        } else {
            String trimmed = StringsKt.trim((CharSequence) countryCode).toString();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing independent of the device locale, so letters like
            // 'i' map the same everywhere.
            String code = trimmed.toUpperCase(locale);
            // "uk" becomes "UK" here and is then mapped to "GB" before the enum lookup.
            if (code.equals("UK")) {
                code = "GB";
            }
            try {
                // valueOf throws IllegalArgumentException for any code without a matching
                // constant; the catch turns that into null, so such suggestions are ignored below.
                jobCountry = JobCountry.valueOf(code);
            } catch (IllegalArgumentException e) {
                jobCountry = null;
            }
        }
        // The literal text "null" counts as a missing city, as do blank city or country names.
        if (StringsKt.isBlank(city) || city.equals("null") || StringsKt.isBlank(displayField) || jobCountry == null) {
            return;
        }
        SettingsRepositoryState settingsRepositoryState = this.repository;
        settingsRepositoryState.getClass();
        // Holding stateLock keeps the preference write and the pending-state update together with
        // respect to other code that takes the same lock.
        synchronized (settingsRepositoryState.stateLock) {
            settingsRepositoryState.repository.getPreferenceWriter().setJobSearchLocation(city, jobCountry);
            String profileId = settingsRepositoryState.repository.getAccountId();
            while (true) {
                MutableStateFlow state = settingsRepositoryState.pendingState;
                Object value = state.getValue();
                PendingSettings pending = (PendingSettings) value;
                AddressDetails details = pending.info;
                // Details left pending for a different account are discarded, so the update starts
                // from empty details instead.
                if (!Intrinsics.areEqual(pending.accountId, profileId)) {
                    details = null;
                }
                if (details == null) {
                    details = new AddressDetails(null, null, null, null);
                }
                // If another writer changed the flow between getValue and compareAndSet, the loop
                // rereads and retries until the swap succeeds.
                if (state.compareAndSet(value, new PendingSettings(profileId, AddressDetails.copyWith(details, null, city, jobCountry, 9)))) {
                    return;
                }
            }
        }
    }

    static {
        $stable = 0;
        new AiAddressControllerCompanion(null);
    }
}
