package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException(String msg) {
        super(msg);
    }

    public ProcessingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
