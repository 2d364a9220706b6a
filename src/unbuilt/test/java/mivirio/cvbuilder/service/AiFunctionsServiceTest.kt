package mivirio.cvbuilder.service

import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The three AI callable functions through AiFunctionsService, answered by the local server. */
@RunWith(RobolectricTestRunner::class)
class AiFunctionsServiceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val service = AiFunctionsService(FirebaseFunctions.getInstance())

    @Test
    fun examplesAndRewriteComeFromThePrompt() = runBlocking {
        assertEquals("• Managed a shop.\n• Hired staff.", service.generateExamples("managed a shop. hired staff"))
        assertEquals("• I ran the tills.", service.rewriteAiAssistant("i ran the tills", "en"))
    }

    @Test
    fun addressComponents() = runBlocking {
        assertEquals(AiAddressComponents("Leeds", "United Kingdom", "GB"),
            service.getAddressComponents("1 Park Row, Leeds LS1 5AB, United Kingdom"))
    }

    @Test
    fun aNonSuccessStatusIsThrown() = runBlocking {
        val failure = runCatching { service.getAddressComponents("nowhere") }.exceptionOrNull() as AiFunctionStatusException
        assertEquals("cvEngineerAddressComponentsV1" to "not_found", failure.functionName to failure.status)
        val blank = runCatching { service.generateExamples(" ") }.exceptionOrNull() as AiFunctionStatusException
        assertEquals("invalid_request", blank.status)
    }
}
