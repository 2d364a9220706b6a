package unnamed;

public interface ErrorListener {
    /**
     * Receives the Throwable behind the failure.
     */
    void onError(Throwable cause);
}
