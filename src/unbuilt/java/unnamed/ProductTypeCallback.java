/*
 * Maps one callback result to a ProductType and hands it to onResult. The kind fixed at
 * construction decides how the argument is cast, so kind and argument type must match.
 */
package unnamed;

import com.revenuecat.purchases.ProductType;
import com.revenuecat.purchases.PurchasesError;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Turns a callback result into a ProductType for onResult.
 */
public final class ProductTypeCallback extends Lambda implements Function1 {
    public final int kind;
    public final PurchasesActionLambda onResult;

    public ProductTypeCallback(PurchasesActionLambda purchasesActionLambda, int i) {
        // Arity 1 matches Function1's single argument.
        super(1);
        this.kind = i;
        this.onResult = purchasesActionLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: true reports INAPP and false reports UNKNOWN.
                if (((Boolean) obj).booleanValue()) {
                    this.onResult.invoke(ProductType.INAPP);
                } else {
                    this.onResult.invoke(ProductType.UNKNOWN);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 expects a PurchasesError and always reports UNKNOWN; a null
            // argument throws before onResult runs.
            default:
                ((PurchasesError) obj).getClass();
                this.onResult.invoke(ProductType.UNKNOWN);
                return Unit.INSTANCE;
        }
    }
}
