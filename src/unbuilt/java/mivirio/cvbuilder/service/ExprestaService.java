package mivirio.cvbuilder.service;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.h96;
import unnamed.lc6;
import unnamed.qj3;
import unnamed.ra9;
import unnamed.tl1;
import unnamed.yj0;

/** Base Exprestaのリトロフィットサービス */
public interface ExprestaService {

    /**
     * Unlike the sandbox variant, this takes no request body.
     */
    @h96("order/create")
    Object createOrder(tl1<? super ra9> continuation);

    @h96("order/sandbox-create")
    Object createSandboxOrder(@yj0 RequestBody requestBody, tl1<? super ra9> continuation);

    @h96("order/calculate-price")
    Object calculateOrderPrice(@yj0 RequestBody requestBody, tl1<? super ExprestaCalculatedPriceResponse> continuation);

    /**
     * These lookups take no arguments and return lists.
     */
    @qj3("data/sizes")
    Object getSizes(tl1<? super List<ExprestaSizeResponse>> continuation);

    @qj3("data/papers")
    Object getPapers(tl1<? super List<ExprestaPaperResponse>> continuation);

    @qj3("data/products")
    Object getProducts(tl1<? super List<ExprestaProductResponse>> continuation);

    /**
     * The iso argument fills the {iso} path segment, matched by the same name.
     */
    @qj3("data/deliveries-by-courier/{iso}")
    Object getDeliveriesByCourier(@lc6("iso") String iso, tl1<? super List<ExprestaDeliveryResponse>> continuation);

    @qj3("data/payments")
    Object getPaymentOptions(tl1<? super List<ExprestaPaymentResponse>> continuation);
}
