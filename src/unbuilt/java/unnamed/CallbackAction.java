/*
 * One-argument callback over a BillingClientHolder: indexes 0 and 1 register the argument as a
 * Function1 under EventKeys.BILLING, and any other index treats it as a BillingResult for the
 * holder's listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAction extends Lambda implements Function1 {
  public final int index;
  public final BillingClientHolder owner;

  public CallbackAction(BillingClientHolder owner, int index) {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object arg) {
    int index = this.index;
    Unit result = Unit.INSTANCE;
    BillingClientHolder owner = this.owner;
    switch (index) {
      case 0:
        owner.register(EventKeys.BILLING, (Function1) arg);
        break;
      case 1:
        owner.register(EventKeys.BILLING, (Function1) arg);
        break;
      default:
        BillingResult billingResult = (BillingResult) arg;
        PurchasesListener listener = owner.getListener();
        // With no listener set, the billing result is dropped and Unit is still returned.
        if (listener != null) {
          listener.onResult(billingResult);
        }
    }

    return result;
  }
}
