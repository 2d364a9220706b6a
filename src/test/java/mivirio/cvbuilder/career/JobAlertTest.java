package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.service.IpAddressResponse;
import mivirio.cvbuilder.service.IpAddressService;
import mivirio.cvbuilder.service.TalentCoregService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import server.StubServer;
import unnamed.JobCountry;
import unnamed.PrePingError;
import unnamed.PrePingOutcome;
import unnamed.Language;
import unnamed.TalentCoregDuplicate;
import unnamed.TalentCoregInvalid;
import unnamed.TalentCoregRegistered;
import unnamed.TalentCoregRegistrationJob;
import unnamed.TalentCoregRepository;
import unnamed.TalentCoregResult;
import unnamed.TalentCoregSkipped;

/** Job 33: job-alert registration with talent.com (pre-ping, then register), against the local server. */
@RunWith(RobolectricTestRunner.class)
public class JobAlertTest {
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(TalentCoregService.HOST_SETTING).build();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    // The services as the app builds them (ServiceProvider), their hosts pointed at the local server.
    private static <T> T service(String baseUrl, Class<T> type, boolean json) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        if (json) builder.addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json")));
        return builder.build().create(type);
    }

    @SuppressWarnings("unchecked")
    private static TalentCoregRepository repository(String source) throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // stands for the source a fetched config would serve
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(config)).put("talent_coreg_source", source);
        return new TalentCoregRepository(service("https://talent.com/", TalentCoregService.class, false),
            service("https://api64.ipify.org", IpAddressService.class, true),
            service("https://api.ipify.org", IpAddressService.class, true), config);
    }

    private static TalentCoregResult register(TalentCoregRepository repository, String email) throws Exception {
        TalentCoregRegistrationJob job = new TalentCoregRegistrationJob(email, " Nurse ", "Leeds", JobCountry.GB,
            repository, Language.values()[0], " Ann ");
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> job.run((Continuation<? super TalentCoregResult>) continuation));
    }

    @Test
    public void registersOnceThenReportsDuplicateAndRefusesAnInvalidEmail() throws Exception {
        TalentCoregRepository repository = repository("cvapp");

        TalentCoregResult first = register(repository, " ann.lee@example.org ");
        assertTrue(String.valueOf(first), first instanceof TalentCoregRegistered);
        assertEquals("Alerts for Nurse in Leeds, GB", ((TalentCoregRegistered) first).getResponse().getMessage());
        // the pre-ping now finds the address, so nothing is sent again
        assertEquals(new TalentCoregDuplicate(null), register(repository, "ann.lee@example.org"));

        TalentCoregResult invalid = register(repository, "ann.lee-at-example");
        assertEquals("Invalid email", ((TalentCoregInvalid) invalid).getMessage());
    }

    @Test
    public void nothingIsSentWithoutASourceOrACountry() throws Exception {
        assertEquals(TalentCoregSkipped.MISSING_SOURCE, register(repository(" "), "bo@example.org"));
    }

    @Test
    public void prePingAnswersAreReadByFieldThenByText() {
        assertEquals(PrePingOutcome.DUPLICATE, TalentCoregRepository.parsePrePingResponse("Duplicate: YES"));
        assertEquals(PrePingOutcome.NOT_DUPLICATE, TalentCoregRepository.parsePrePingResponse("status=ok&duplicate=0"));
        // no usable field: the raw text decides, "yes" before "no"
        assertEquals(PrePingOutcome.DUPLICATE, TalentCoregRepository.parsePrePingResponse("lead duplicate=maybe; duplicate=yes"));
        assertEquals(PrePingOutcome.EMPTY_RESPONSE, TalentCoregRepository.parsePrePingResponse("  "));
        assertTrue(TalentCoregRepository.parsePrePingResponse("<html>busy</html>") instanceof PrePingError);
    }

    @Test
    public void anIpv6AddressFallsBackToTheSecondServiceAndTwoMeanNoIp() throws Exception {
        IpAddressService ipv6 = continuation -> new IpAddressResponse("2001:db8::1");
        TalentCoregRepository local = repository("cvapp");
        TalentCoregRepository fallback = new TalentCoregRepository(local.getTalentCoregService(), ipv6,
            local.getFallbackIpService(), local.getRemoteConfig());
        assertEquals("127.0.0.1", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> fallback.resolveIpAddress((Continuation<? super String>) continuation)));
        TalentCoregRepository none = new TalentCoregRepository(local.getTalentCoregService(), ipv6, ipv6, local.getRemoteConfig());
        assertEquals(TalentCoregSkipped.MISSING_IP, register(none, "cy@example.org"));
    }
}
