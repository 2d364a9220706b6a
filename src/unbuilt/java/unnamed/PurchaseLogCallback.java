/*
 * Logs a user message and resets the cached purchase state for one app user, all under the
 * PurchaseLock monitor. After leaving the lock, it resumes the pending continuation with Unit and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;

public final class PurchaseLogCallback implements DependencyHolder {
    public final PurchaseLock lock;
    public final PendingContinuation continuation;
    public final String appUserId;
    public final String message;

    public PurchaseLogCallback(PurchaseLock purchaseLock, PendingContinuation pendingContinuation, String appUserId, String message) {
        this.lock = purchaseLock;
        this.continuation = pendingContinuation;
        this.appUserId = appUserId;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        PurchaseLock purchaseLock = this.lock;
        String userId = this.appUserId;
        String logMessage = this.message;
        // Logging, cache invalidation and the listener notice run as one step with respect to
        // other code locking the same PurchaseLock.
        synchronized (purchaseLock) {
            ListHolder intent = ListHolder.USER;
            // The message string is built only when a branch actually logs.
            LogMessageBuilder messageBuilder = new LogMessageBuilder(intent, logMessage, userId, 2);
            // Each intent maps to a fixed level; only levels at or above the configured one are logged
            switch (LogSwitchMap.categoryIndexMap[intent.ordinal()]) {
                case 1:
                case 5:
                case 8:
                case 9: {
                    PurchasesLogLevel level = PurchasesLogLevel.DEBUG;
                    // Logs only when the configured level's position in PurchasesLogLevel is not
                    // after DEBUG; the WARN and INFO branches use the same test.
                    if (LogSettings.level.compareTo(level) <= 0) {
                        Log.d("[Purchases] - " + level.name(), (String) messageBuilder.invoke());
                    }
                    break;
                }
                case 2:
                case 6:
                case 12:
                case 14:
                    // Errors skip the level check and are always logged.
                    Log.e("[Purchases] - ERROR", (String) messageBuilder.invoke());
                    break;
                case 3:
                case 10:
                case 11:
                case 13: {
                    PurchasesLogLevel level = PurchasesLogLevel.WARN;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        Log.w("[Purchases] - " + level.name(), (String) messageBuilder.invoke());
                    }
                    break;
                }
                case 4:
                case 7: {
                    PurchasesLogLevel level = PurchasesLogLevel.INFO;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        Log.i("[Purchases] - " + level.name(), (String) messageBuilder.invoke());
                    }
                    break;
                }
                default:
                    // Throws before any state is reset, so the continuation is not resumed on this
                    // path.
                    throw new UnmatchedBranchException();
            }
            purchaseLock.invalidate(userId);
            purchaseLock.deviceCache.clearUser(userId);
            // The listener is told only after both the lock's own data and the device cache for
            // userId are cleared.
            purchaseLock.stateListener.notifyChanged();
        }
        // Runs after the synchronized block, so the resumed code does not run while holding
        // purchaseLock.
        DimensionUtils.resume(this.continuation, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
