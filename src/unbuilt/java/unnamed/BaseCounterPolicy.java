/*
 * Abstract CounterBase subclass whose constructor only passes the loading count to the superclass.
 */
package unnamed;

public abstract class BaseCounterPolicy extends CounterBase {

    public BaseCounterPolicy(int loadingCount) {
        super(loadingCount);
    }

}
