/*
 * Runnable whose run picks one of two paths by mode. Mode 0 lowers the thread priority and calls
 * execute. Any other mode feeds produce's response into parse. Failures from JSON parsing, IO,
 * security checks or remote calls are each turned into a BillingResult, logged and handed to
 * handleError, so subclasses see those errors through a single callback.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

public abstract class AsyncRequestTask implements Runnable {
    /**
     * Fixed at construction; 0 selects execute, and every other value selects the
     * produce-and-parse path.
     */
    public final int mode;

    public AsyncRequestTask(int i) {
        this.mode = i;
    }

    public abstract void execute();

    public abstract void handleError(BillingResult billingResult);

    public abstract void parse(ApiResponse response) throws JSONException;

    public abstract ApiResponse produce();

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Priority 10 equals Process.THREAD_PRIORITY_BACKGROUND, below the default
                // priority of 0.
                android.os.Process.setThreadPriority(10);
                execute();
                return;
            default:
                try {
                    // Never taken; lets the checked exceptions below be caught.
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (RemoteCallException) null;
                    }
                    // produce runs first, so an exception from it skips parse and reaches the same
                    // handlers; unchecked exceptions other than SecurityException are not caught
                    // and leave run.
                    parse(produce());
                    return;
                } catch (JSONException e) {
                    BillingResult result = RadioButton2.errorResultOf(e);
                    RenderChecks.logError(result);
                    handleError(result);
                    return;
                } catch (IOException e2) {
                    BillingResult result2 = RadioButton2.errorResultOf(e2);
                    RenderChecks.logError(result2);
                    handleError(result2);
                    return;
                } catch (SecurityException e3) {
                    BillingResult result3 = RadioButton2.errorResultOf(e3);
                    RenderChecks.logError(result3);
                    handleError(result3);
                    return;
                } catch (RemoteCallException e4) {
                    BillingResult result4 = RadioButton2.errorResultOf(e4);
                    RenderChecks.logError(result4);
                    handleError(result4);
                    return;
                }
        }
    }
}
