/*
 * Runs each of three AI calls from the class of the app that makes it, under Robolectric against a
 * stub server that is started once for the class, and checks the state that class ends in after a
 * good request and after a refused one. The calls run on Dispatchers.IO while settleUntil pumps
 * the main looper, so work posted back to the main thread is delivered while the test waits. A
 * refusal is detected by the UI state and by searching captured logs under the crash-reporting
 * tag. Saved preferences are cleared after every test. A separate test builds a token from a
 * hand-made three-part string.
 */
package mivirio.cvbuilder.service

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StubServer
import unnamed.AiRewriteViewModel
import unnamed.AuthToken
import unnamed.ExamplesViewModel
import unnamed.JobCountry
import java.time.Duration
import java.util.Base64

/**
 * The three AI callable functions of AiFunctionsService, each through the class of the app that calls
 * it (ExamplesViewModel, AppServices' AiAddressController, AiRewriteViewModel), answered by the local
 * server: once on good input, once on a request the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class AiFunctionsServiceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Starts the stub server before any test runs, so each call has a server to reach;
            // JUnit needs a static method here, which @JvmStatic provides from the companion.
            StubServer.start()
        }

        // a text far over the functions' prompt limit (10,000 characters)
        private val tooLong = "Nurse with ten years on a busy ward. ".repeat(400)
    }

    @After
    fun clearCv() {
        AppServices.getPreferences().edit().clear().commit()
    }

    /**
     * Polls up to 200 times, each round advancing the main looper clock by 100 ms and sleeping 20
     * ms, which gives about 4 s of real time. It returns quietly on timeout, so the assertions
     * that follow report the failure.
     */
    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            // Advancing the looper clock runs the main-thread tasks that fall due, without which
            // results posted to the main thread would never arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun run(block: suspend () -> Unit) {
        // Launching on an IO scope, instead of blocking the test thread, leaves this thread free
        // to pump the main looper while the block is suspended.
        val job: Job = CoroutineScope(Dispatchers.IO).launch { block() }
        settleUntil { job.isCompleted }
    }

    /**
     * True if any log line under the tag contains the event name.
     */
    private fun reported(event: String) = ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.contains(event) }

    @Test
    fun examplesAreGeneratedFromTheRoleAndARefusedPromptShowsTheError() {
        val viewModel = ExamplesViewModel(MenuType.CAREER, Dispatchers.IO)
        run { viewModel.runGeneration("Staff nurse", 1) }
        val examples = viewModel.uiState.value.generatedExamples
        // The stub server's answer repeats the role, which shows that the role reached the
        // request.
        assertTrue(examples, examples.contains("Examples for Staff nurse"))
        assertNull(viewModel.uiState.value.errorMessage)

        // The repeated sentence is 37 characters long, so 400 copies make 14,800 characters, which
        // the server refuses.
        run { viewModel.runGeneration(tooLong, 1) }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cv_assistant_error), viewModel.uiState.value.errorMessage)
        assertTrue(reported("generation_failed"))
    }

    @Test
    fun anAddressGivesTheJobSearchCityAndCountryAndAnUnknownOneIsReported() {
        val controller = AppServices.aiAddressController
        val pending = AppServices.fetchRequestConfig.pendingState
        // Keeps the shared pending state, so that the finally block can restore it for other
        // tests.
        val before = pending.value
        try {
            controller.search("1 Park Row, Leeds LS1 5AB, United Kingdom")
            // The job is read right after search returns, so search must have set searchJob before
            // returning.
            settleUntil { controller.searchJob!!.isCompleted }
            assertEquals("Leeds" to JobCountry.GB, pending.value.info.city to pending.value.info.country)

            controller.search("nowhere special")
            settleUntil { controller.searchJob!!.isCompleted }
            assertTrue(reported("address_failed"))
            // A failed lookup leaves the city from the first search in place.
            assertEquals("Leeds", pending.value.info.city)
        } finally {
            pending.value = before
        }
    }

    @Test
    fun aRewriteComesFromTheTextAndARefusedOneShowsTheErrorScreen() {
        val viewModel = AiRewriteViewModel("Nurse with ten years on a busy ward.", MenuType.INTRO, Dispatchers.IO, null)
        // The rewrite starts on construction, so the test only waits for loading to end.
        settleUntil { !viewModel.uiState.value.isLoading }
        val rewrite = viewModel.uiState.value.subTitle
        assertTrue(rewrite, rewrite.contains("Nurse with ten years"))

        val refused = AiRewriteViewModel(tooLong, MenuType.INTRO, Dispatchers.IO, null)
        settleUntil { refused.showProgressFlow.value == true }
        assertEquals(true, refused.showProgressFlow.value)
    }

    @Test
    fun anAppCheckTokenForTheCallsTakesItsTimesFromTheRawTokensClaims() {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"iat":1700000000,"exp":1700003600}""".toByteArray())
        // The payload is base64url without padding, like the middle part of a JWT, and the
        // signature part after the last dot is empty.
        val token = AuthToken.fromRawToken("eyJhbGciOiJub25lIn0.$payload.")
        // iat 1700000000 s becomes 1700000000000 ms, and exp minus iat, 3600 s, becomes 3600000
        // ms.
        assertEquals(1700000000000L to 3600000L, token.receivedAt to token.expiresIn)
    }
}
