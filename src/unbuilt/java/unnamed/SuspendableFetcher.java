package unnamed;

public interface SuspendableFetcher extends Saver {
    Object fetch(SuspendLambda continuation);

    Object fetchWith(FetchKey key, Function2 block, SuspendLambda continuation);
}
