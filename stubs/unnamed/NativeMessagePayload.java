// Stand-in for the Google Mobile Ads SDK's internal payload of a native-ad message (a provider of ConstantSupplier builds one): holds nothing, since ads load nothing.
package unnamed;

public final class NativeMessagePayload {
}
