/*
 * Abstract ResultCollector whose subclasses supply a getter and a setter for a BaseController
 * state.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements ResultCollector {

   public abstract BaseController getState();

   public abstract void setState(BaseController state);
}
