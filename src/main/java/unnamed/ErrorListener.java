package unnamed;

public interface ErrorListener extends j87 {
    /**
     * Receives the Throwable behind the failure; the only member added to j87.
     */
    void onError(Throwable cause);
}
