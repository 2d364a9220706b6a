package unnamed;

public interface Cancellable {
   /**
    * Interface fields are implicitly public static final, so every implementation shares this
    * DEFAULT.
    */
   DefaultHolder2 DEFAULT = DefaultHolder2.$$INSTANCE;

   void cancel();
}
