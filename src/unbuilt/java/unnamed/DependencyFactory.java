/*
 * Parameterless factory that returns a value chosen by an integer kind fixed at construction. Some
 * kinds hand out services or settings held by ServiceLocator, others build serializers or an HTTP
 * client, several return Unit or false, and kind 27 looks a component up in the service registry.
 * Kind 28 creates a new coroutine scope on each call. Any kind without a case yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.lang.annotation.Annotation;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import mivirio.cvbuilder.ServiceLocator;
import mivirio.cvbuilder.service.AiFunctionsService;

public final class DependencyFactory implements Function0 {
    /**
     * Selects the switch branch in invoke. It never changes after construction, so one instance
     * always produces the same kind of result.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The host argument is not stored. This constructor only fixes kind at 28, the branch that
     * builds a new coroutine scope.
     */
    public DependencyFactory(ScopeHost host) {
        this.kind = 28;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.provideRepository();
            case 1:
                return ServiceLocator.session;
            case 2:
                return ServiceLocator.provideStorage();
            case 3:
                return ServiceLocator.settings;
            case 4:
                return (AiFunctionsService) ServiceLocator.aiFunctionsService.getValue();
            case 5:
                return (AppService) ServiceLocator.appService.getValue();
            case 6:
                return new NamedSerializer("com.revenuecat.purchases.paywalls.events.ExitOfferType", ExitOfferType.values());
            case 7:
                return new NamedSerializer("fallback_header", FallbackHeader.INSTANCE, new Annotation[0]);
            case 8:
                // Returns a boxed Boolean false, not Unit, unlike the neighbouring cases.
                return false;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return ServiceLocator.settings;
            case 19:
                return ServiceLocator.provideConfig();
            case 20:
                return ServiceLocator.provideRepository();
            case 21:
                // A new client is built on every call for this kind, so two invocations do not
                // share a client.
                return new OkHttpClient();
            case 22:
                return new ListSerializerAdapter(ConditionalOverride.Companion.serializer(OverrideValueSerializer.INSTANCE));
            case 23:
                return new ListSerializerAdapter(ConditionalOverride.Companion.serializer(AlternateOverrideValueSerializer.INSTANCE));
            case 24:
                return IoDispatcher.INSTANCE;
            case 25:
                return InlineInAppMessageViewController.h();
            case 26:
                return Unit.INSTANCE;
            case 27: {
                // Looks the component up among the primary instances first, then among the fallback ones.
                InstanceStore store = ServiceRegistry.store;
                Object primary = ((ConcurrentHashMap) store.primaryInstances).get(SharedComponent.class.getName());
                // A value stored under the class name that is not a SharedComponent counts as
                // absent. Null is returned when neither map holds one.
                SharedComponent component = primary instanceof SharedComponent ? (SharedComponent) primary : null;
                if (component == null) {
                    Object fallback = ((ConcurrentHashMap) store.fallbackInstances).get(SharedComponent.class.getName());
                    component = fallback instanceof SharedComponent ? (SharedComponent) fallback : null;
                }
                return component;
            }
            case 28: {
                // Each call creates its own supervisor job. The store is prepared before the scope
                // is built, and the scope combines that job with the default dispatcher.
                ScopeJob job = Jobs.supervisorJob();
                ServiceRegistry.store.prepare();
                return SharedUtils.createScope(ContextUtils.plus(job, CoroutineDispatchers.defaultDispatcher));
            }
            default:
                return null;
        }
    }

}
