package unnamed;

import kotlin.Unit;

/**
 * Turns a callback result into a ProductType2 for onResult.
 */
public final class ProductTypeCallback extends ContinuationLambdaBase implements Mapper {
    public final int kind;
    public final PurchasesActionLambda onResult;

    public ProductTypeCallback(PurchasesActionLambda purchasesActionLambda, int i) {
        super(1);
        this.kind = i;
        this.onResult = purchasesActionLambda;
    }

    @Override // unnamed.Mapper
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: true reports INAPP and false reports UNKNOWN.
                if (((Boolean) obj).booleanValue()) {
                    this.onResult.invoke(ProductType2.INAPP);
                } else {
                    this.onResult.invoke(ProductType2.UNKNOWN);
                }
                return Unit.INSTANCE;
            default:
                ((BillingResult) obj).getClass();
                this.onResult.invoke(ProductType2.UNKNOWN);
                return Unit.INSTANCE;
        }
    }
}
