package unnamed;

public final class NoStackTraceException extends Exception {
   public final int mode;

   public NoStackTraceException(int mode) {
      // mode 1 keeps the super constructor from filling in the stack trace
      super(null, null, true, mode != 1);
      this.mode = mode;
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
