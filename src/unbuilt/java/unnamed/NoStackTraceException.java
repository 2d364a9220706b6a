package unnamed;

public final class NoStackTraceException extends Exception {
   public final int mode;

   public NoStackTraceException(int mode) {
      // mode must be set before the super constructor fills in the stack trace
      this.mode = mode;
      super();
   }

   @Override
   public Throwable fillInStackTrace() {
      switch(this.mode) {
      case 1:
         synchronized(this) {
            this.setStackTrace(new StackTraceElement[0]);
         }

         return this;
      default:
         return super.fillInStackTrace();
      }
   }
}
