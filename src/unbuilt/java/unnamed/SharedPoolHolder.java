/*
 * Holds one static Pool, created at class load from 0 and a ProviderLambda made with 20.
 */
package unnamed;

public abstract class SharedPoolHolder {
    public static final Pool pool;

    static {
        ProviderLambda provider_20 = new ProviderLambda(20);
        pool = new Pool(0, provider_20);
    }
}
