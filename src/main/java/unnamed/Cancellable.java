package unnamed;

public interface Cancellable {
   /**
    * Interface fields are implicitly public static final, so every implementation shares this
    * DEFAULT, which cancels nothing.
    */
   Cancellable DEFAULT = () -> { };

   void cancel();
}
