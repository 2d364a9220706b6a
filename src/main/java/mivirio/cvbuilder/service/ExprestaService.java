/*
 * Declares Retrofit calls for the order and reference-data endpoints, each written as a Kotlin
 * suspend function whose Continuation receives the result. Order creation, sandbox creation and
 * price calculation post a caller-built request body. The rest are GETs that decode lists: all but
 * one take no arguments, and the courier deliveries lookup fills the {iso} path segment from its
 * argument.
 */
package mivirio.cvbuilder.service;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.GET;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;

/** Base Exprestaのリトロフィットサービス */
public interface ExprestaService {

    /**
     * Like the sandbox variant, this takes the order as its request body.
     */
    @POST("order/create")
    Object createOrder(@Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);

    /**
     * Returns the raw ResponseBody, as createOrder does, so decoding is left to the caller.
     */
    @POST("order/sandbox-create")
    Object createSandboxOrder(@Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);

    @POST("order/calculate-price")
    Object calculateOrderPrice(@Body RequestBody requestBody, Continuation<? super ExprestaCalculatedPriceResponse> continuation);

    @GET("data/sizes")
    Object getSizes(Continuation<? super List<ExprestaSizeResponse>> continuation);

    @GET("data/papers")
    Object getPapers(Continuation<? super List<ExprestaPaperResponse>> continuation);

    @GET("data/products")
    Object getProducts(Continuation<? super List<ExprestaProductResponse>> continuation);

    /**
     * Retrofit URL-encodes the iso value before putting it into the path.
     */
    @GET("data/deliveries-by-courier/{iso}")
    Object getDeliveriesByCourier(@Path("iso") String iso, Continuation<? super List<ExprestaDeliveryResponse>> continuation);

    @GET("data/payments")
    Object getPaymentOptions(Continuation<? super List<ExprestaPaymentResponse>> continuation);
}
