// Moved out of the build (h4): ServiceProvider's kinds 0-9 (Compose composition-local defaults and three
// DefaultProviders defaults) that nothing constructs; AppServices uses kinds 10-29, which stay in
// src/main/java/unnamed/ServiceProvider.java.
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiFunctionsService;
import mivirio.cvbuilder.service.GeolocationService;
import mivirio.cvbuilder.service.IpAddressService;
import mivirio.cvbuilder.service.TalentCoregService;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

/**
 * Zero-argument factory whose result depends on kind, with one dependency per kind. Kinds 0 to 6
 * are composition-local defaults that throw or return null.
 */
public final class ServiceProviderUncalledParts implements Function0<Object> {

    public final int kind;

    public ServiceProviderUncalledParts(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This kind never returns a value.
                throw new IllegalStateException("CompositionLocal LocalLayoutDirection not present");
            case 1:
                throw new IllegalStateException("CompositionLocal LocalProvidableLocaleList not present");
            case 2:
            // Kinds 2 and 3 default to null rather than failing.
            case 3:
                return null;
            case 4:
                throw new IllegalStateException("CompositionLocal LocalTextToolbar not present");
            case 5:
                throw new IllegalStateException("CompositionLocal LocalUriHandler not present");
            case 6:
                throw new IllegalStateException("Unexpected call to default provider");
            case 7:
                return DefaultProviders.tertiaryDefault();
            case 8:
                return DefaultProviders.primaryDefault();
            case 9:
                return DefaultProviders.secondaryDefault();
            default:
                // Unlike kinds 25 to 27, this service adds no converter factory and uses the
                // client from lazyBilling.
                Retrofit.Builder retrofitBuilder4 = new Retrofit.Builder();
                retrofitBuilder4.baseUrl("https://talent.com/");
                OkHttpClient client4 = (OkHttpClient) AppServices.lazyBilling.getValue();
                Objects.requireNonNull(client4, "client == null");
                retrofitBuilder4.client(client4);
                return (TalentCoregService) retrofitBuilder4.build().create(TalentCoregService.class);
        }
    }
}

// Kind 14 (moved by s3e): a ScopeContainer with its AuthListener. Only AppServices.lazyRegion makes this kind, and nothing
// reads lazyRegion: in the first commit it fed ResumeLibraryRepository (kind 15), which this version gives
// AppServices.getWeakRecordStore() (kind 17, CvFirestoreRepository) instead. ScopeContainer, AuthListener and
// ActionDispatcher2 exist nowhere, and its DependencyFactory kinds 23-25 (a paywall override serializer, the IO dispatcher,
// an in-app message controller) belong to another numbering. The case as it stood in src/main/java:
/*
            case 14:
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                ScopeContainer scopeContainer = new ScopeContainer(scope, new DependencyFactory(23), new ActionDispatcher2(25), new ActionDispatcher2(26), new DependencyFactory(24), new DependencyFactory(25));
                // The holder is seeded with the current user id before the listener is attached,
                // so it starts from the id at creation time.
                ValueHolder valueHolder = new ValueHolder();
                AppServices appServices3 = AppServices.INSTANCE;
                valueHolder.value = AppServices.getCurrentUserId();
                FirebaseAuth instance = FirebaseAuth.getInstance();
                AuthListener authListener = new AuthListener(valueHolder, scopeContainer);
                // The listener is added to the auth instance, which then tells it the current state.
                instance.addAuthStateListener(authListener);
                return scopeContainer;
*/
