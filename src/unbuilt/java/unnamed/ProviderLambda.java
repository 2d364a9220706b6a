/*
 * Returns a value picked by kind on each invoke: app services, constants, coroutine scopes,
 * clients, or the VoidResult marker. Several kinds return VoidResult or null without doing any
 * work. Kind 18 looks up a registered DispatcherProvider, and kinds 14, 19 and the default build
 * new objects on every call.
 */
package unnamed;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiFunctionsService;

public final class ProviderLambda implements Supplier0
{
    public final int kind;
    
    public ProviderLambda(final int kind) {
        this.kind = kind;
    }
    
    /**
     * The key is ignored; this constructor only picks kind 19.
     */
    public ProviderLambda(final ScopeKey key) {
        this.kind = 19;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object none = null;
        // Starts as VoidResult, so every path that returns result without setting it, such as
        // kinds 4 to 11, 17 and 23, returns that marker.
        Object result = VoidResult.INSTANCE;
        switch (kind) {
            case 0: {
                return AppServices.defaultValue;
            }
            case 1: {
                final AppServices services = AppServices.INSTANCE;
                return (AiFunctionsService) AppServices.aiFunctionsService.getValue();
            }
            case 2: {
                final AppServices services = AppServices.INSTANCE;
                return (ServiceClient) AppServices.serviceClient.getValue();
            }
            case 3: {
                return Boolean.FALSE;
            }
            case 4: {
                final int placeholder = ResourceIds.NONE;
                return result;
            }
            case 5: {
                final int placeholder = ResourceIds.NONE;
                return result;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                return result;
            }
            case 12: {
                return AppServices.defaultValue;
            }
            case 13: {
                final AppServices services = AppServices.INSTANCE;
                return AppServices.scope();
            }
            case 14: {
                final HttpClientFactory.Factory factory = HttpClientFactory.FACTORY;
                // A new OkHttpClient is built on every call; none is cached here.
                return new OkHttpClient();
            }
            case 15: {
                final IoDispatcherBase dispatcher = IoDispatchers.IO;
                return EmptyScope.INSTANCE;
            }
            case 16: {
                return InlineInAppMessageViewController.h();
            }
            case 17: {
                break;
            }
            case 18: {
                final Registry registry = ServiceRegistry.INSTANCE;
                // The override map is checked first, and the default map only when no
                // DispatcherProvider is registered there. Entries of any other type count as
                // absent, so the result is null when neither map has a match.
                final Object registered = ((ConcurrentHashMap) registry.overrides).get(DispatcherProvider.class.getName());
                result = (DispatcherProvider) (!(registered instanceof DispatcherProvider) ? null : registered);
                if (result == null) {
                    final Object fallback = ((ConcurrentHashMap) registry.defaults).get(DispatcherProvider.class.getName());
                    result = (DispatcherProvider) (fallback instanceof DispatcherProvider ? fallback : none);
                }
                break;
            }
            case 19: {
                final JobHandle job = Jobs.supervisor();
                // The registry is initialized before the scope is built, and each call creates a
                // new supervisor job joined with the main dispatcher.
                ServiceRegistry.INSTANCE.initialize();
                final CoroutineDispatcherBase dispatcher = DispatcherHolder.DEFAULT;
                return ScopeFactory.create(CoroutineUtils.combine(job, DispatcherSet.main));
            }
            case 20:
            case 21:
            case 22: {
                return null;
            }
            case 23: {
                return result;
            }
            case 24: {
                final int count = MainActivity.instanceCount;
                // Builds a set of eighteen navigation menu item ids on every call.
                return SetFactory.of(new Integer[] { R.id.nav_contact, R.id.nav_intro, R.id.nav_career, R.id.nav_edu, R.id.nav_key_skills, R.id.nav_projects, R.id.nav_user_named, R.id.nav_interests, R.id.nav_references, R.id.nav_view_cv, R.id.nav_resume_scan, R.id.nav_hosted_pdf, R.id.nav_download_cv, R.id.nav_job_search, R.id.nav_resignation_letter, R.id.nav_share, R.id.nav_settings, R.id.nav_get_pro });
            }
            case 25: {
                final int count = MainActivity.instanceCount;
                return AppServices.initialValue;
            }
            case 26: {
                final int count = MainActivity.instanceCount;
                return AppServices.defaultValue;
            }
            case 27: {
                final int count = MainActivity.instanceCount;
                return AppServices.defaultValue;
            }
            case 28: {
                final int count = MainActivity.instanceCount;
                final AppServices services = AppServices.INSTANCE;
                return AppServices.repository();
            }
            // Covers kind 29 and above; each call builds a new ResumeRepository from the shared
            // settings store, session manager and network monitor.
            default: {
                final int count = MainActivity.instanceCount;
                final AppServices services = AppServices.INSTANCE;
                final SettingsStore settings = (SettingsStore) AppServices.settingsStore.getValue();
                final SessionManager sessions = AppServices.sessionManager();
                final NetworkMonitor network = AppServices.networkMonitor();
                return new ResumeRepository(settings, sessions, network);
            }
        }
        return result;
    }
}
