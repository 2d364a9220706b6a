package unnamed;

public final class NoStackTraceException extends Exception {
   public final int mode;

   public NoStackTraceException(int mode) {
      super();
      // the super constructor filled in the stack trace before mode was set; mode 1 empties it again
      this.mode = mode;
      if (mode == 1) this.fillInStackTrace();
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
