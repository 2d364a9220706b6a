package unnamed;

/**
 * Plain mutable holder for one request's producer, scope, job and state flags.
 */
public final class RequestHolder {
   public Object payload;
   public TwoArgFunction producer;
   public Scope scope;
   public boolean isStarted;
   public boolean isCancelled;
   public MutableState state;
   public ContactInfoFlow job;
   public boolean isDone;
}
