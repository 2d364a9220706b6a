package unnamed;

import java.util.Locale;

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
    public final TaskScope scope;
    /**
     * volatile so that a job set on one thread is seen by the next search call.
     */
    public volatile CancellableTask searchJob = null;

    public AiAddressController(SettingsRepositoryState repository, AiFunctionsService aiService) {
        RootJob rootJob = JobFactory.newRootJob();
        PrimaryDispatcher primaryDispatcher = DispatcherDefaults.primary;
        ContextBoundScope boundScope = ScopeFactory.create(ContextOps.combine(rootJob, BackgroundDispatcher.shared));
        this.repository = repository;
        this.aiService = aiService;
        this.scope = boundScope;
    }

    /**
     * Debounces address search by cancelling any in-flight request and skipping short queries.
     */
    public final void search(String query) {
        CancellableTask searchJob = this.searchJob;
        if (searchJob != null) {
            // The previous search is cancelled before the length check, so even a short query
            // stops it.
            searchJob.cancel(null);
        }
        String trimmed = TextExtensions.trimText(query).toString();
        // Queries shorter than 6 characters after trimming launch no search.
        if (trimmed.length() < 6) {
            return;
        }
        this.searchJob = TaskLauncher.launch(this.scope, null, null, new ControllerBlock(this, trimmed, null, 3), 3);
    }

    /**
     * Persists a selected AI address atomically against the user's currently pending settings
     * state, provided the address has a recognized country code.
     */
    public final void onAddressSelected(AiAddressComponents addr) {
        JobCountry jobCountry;
        String city = TextExtensions.trimText(addr.getCity()).toString();
        String displayField = TextExtensions.trimText(addr.getCountry()).toString();
        String countryCode = addr.getCountryCode();
        if (countryCode == null || TextExtensions.isBlankText(countryCode)) {
            jobCountry = null;
        } else {
            String trimmed = TextExtensions.trimText(countryCode).toString();
            Locale locale = Locale.ROOT;
            String code = trimmed.toUpperCase(locale);
            // "UK" is accepted as an alias for "GB". A code with no matching JobCountry yields
            // null and the selection is ignored.
            if (code.equals("UK")) {
                code = "GB";
            }
            try {
                jobCountry = JobCountry.valueOf(code);
            } catch (IllegalArgumentException e) {
                jobCountry = null;
            }
        }
        // The literal text "null" as a city is rejected, the same as a blank city.
        if (TextExtensions.isBlankText(city) || city.equals("null") || TextExtensions.isBlankText(displayField) || jobCountry == null) {
            return;
        }
        SettingsRepositoryState settingsRepositoryState = this.repository;
        settingsRepositoryState.getClass();
        // The lock serializes selections. The loop retries the swap whenever the pending state
        // changed between read and write.
        synchronized (settingsRepositoryState.stateLock) {
            settingsRepositoryState.repository.preferences().saveLocation(city, jobCountry);
            String profileId = settingsRepositoryState.repository.activeProfileId();
            while (true) {
                ObservableState state = settingsRepositoryState.pendingState;
                Object value = state.getValue();
                PendingSettings pending = (PendingSettings) value;
                AddressDetails details = pending.details;
                // Details from another profile are discarded so they are not merged into the
                // active one.
                if (!Equality.same(pending.profileId, profileId)) {
                    details = null;
                }
                if (details == null) {
                    details = new AddressDetails(null, null, null, null);
                }
                if (state.trySwap(value, new PendingSettings(profileId, AddressDetails.copyWith(details, null, city, jobCountry, 9)))) {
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
