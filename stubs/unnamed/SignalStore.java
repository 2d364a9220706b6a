// Stand-in for the Google Mobile Ads SDK's internal store of ad signals (a provider of ConstantSupplier builds one): holds nothing, since ads load nothing.
package unnamed;

public final class SignalStore {
}
