/*
 * Builds Retrofit clients for four service interfaces against the URL in the cvbuilder.api.url
 * system property and checks the replies the stub server sends back, parsed into the app's models.
 * A single lenient Json instance, which ignores unknown keys, both decodes the replies and encodes
 * the order body, and one OkHttpClient serves every service. The second test walks an ordering
 * flow in order: sign-in, catalogue lists, price, sandbox order and real order. The ids it picks
 * from the lists feed the order.
 */
package mivirio.cvbuilder.service

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StubServer

/**
 * The web services that no class of the app builds or calls (OpenAiService, ClaudeService, ExprestaAuthService,
 * ExprestaService: no caller, no base URL in the code), built here by Retrofit on the local server's address.
 * The services the app calls are run through their callers: AiFunctionsServiceTest, LocationServicesTest and
 * career/JobAlertTest.
 */
class ServiceCallsTest {
    companion object {
        /**
         * With ignoreUnknownKeys, the models only need to declare the fields they read, and extra
         * fields in a reply are dropped instead of failing the decode.
         */
        private val json = Json { isLenient = true; ignoreUnknownKeys = true }
        private val jsonType = "application/json".toMediaType()

        private val client = OkHttpClient.Builder().build()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }

        /**
         * reified T lets T::class.java name the interface at the call site. The base URL is read
         * on each call, and Retrofit throws if the property is unset.
         */
        private inline fun <reified T> service(): T = Retrofit.Builder()
            .baseUrl(System.getProperty("cvbuilder.api.url"))
            .addConverterFactory(json.asConverterFactory(jsonType))
            .client(client).build().create(T::class.java)

        /**
         * Request bodies are written as raw JSON strings with the JSON media type, so the
         * converter is only used on replies.
         */
        private fun body(text: String) = text.toRequestBody(jsonType)
    }

    @Test
    fun openAiAndClaudeAnswerFromThePrompt() = runBlocking {
        val openAi = service<OpenAiService>()
        // The stub server splits the text into sentences and capitalises each one: "led a team of
        // five. cut costs" becomes two bullets, each ending with a full stop.
        val chat = openAi.improveDetailsBullets(body("""{"model":"m","messages":[{"role":"user","content":"led a team of five. cut costs"}]}"""))
        assertEquals("• Led a team of five.\n• Cut costs.", chat.choices[0].message.content)
        val responses = openAi.callResponses(body("""{"model":"m","input":"wrote reports"}"""))
        // content is nullable in the response model, hence the non-null assertion.
        assertEquals("• Wrote reports.", responses.output[0].content!![0].text)
        val claude = service<ClaudeService>()
            .improveDetailsBullets(body("""{"model":"m","max_tokens":100,"messages":[{"role":"user","content":"trained staff"}]}"""))
        assertEquals("• Trained staff.", claude.content[0].text)
    }

    @Test
    fun exprestaOrdering() = runBlocking {
        val token = service<ExprestaAuthService>()
            .authenticate(body("""{"username":"ann","password":"secret"}"""))
        assertEquals("success", token.status)
        val expresta = service<ExprestaService>()
        val sizes = expresta.getSizes()
        // Size id 4 is A4 at 210 by 297; the runlist below uses the same 4.
        assertEquals("A4" to (210.0 to 297.0), sizes.first { it.id == 4 }.let { it.name to (it.width to it.height) })
        val paper = expresta.getPapers().first()
        val product = expresta.getProducts().first()
        val delivery = expresta.getDeliveriesByCourier("gb").first { it.courier == "post" }
        val payment = expresta.getPaymentOptions().first()
        // The payment, courier, product and paper ids come from the lists fetched above, so the
        // order only holds ids the server knows.
        val order = ExprestaOrderData(payment.id,
            ExprestaDeliverySimpleRequest(delivery.courier, "GB", "Ann Lee", "0123", "ann@example.org", "1 Road", "Leeds", "LS1"),
            listOf(ExprestaProductRequest(product.id, "cv.pdf", 10, "standard", listOf(ExprestaRunlistRequest(1, 4, paper.id)))))
        // The same encoded order is sent to price, sandbox and real order.
        val price = expresta.calculateOrderPrice(body(json.encodeToString(order)))
        // ten one-sided A4 pages on paper 1 at 0.17 each, and 3.20 post
        assertEquals(1.7f, price.orderPrice, 0.001f)
        // The total adds delivery to the order price: 1.70 plus 3.20 makes 4.90.
        assertEquals(4.9f, price.totalPrice, 0.001f)
        assertTrue(expresta.createSandboxOrder(body(json.encodeToString(order))).string().contains("\"status\":\"created\""))
        // The raw reply body is checked by substring instead of parsed, so the test only sees the
        // listed text.
        val created = expresta.createOrder(body(json.encodeToString(order))).string()
        assertTrue(created.contains("order_id"))
        assertTrue(created, created.contains("\"products\":1"))
    }
}
