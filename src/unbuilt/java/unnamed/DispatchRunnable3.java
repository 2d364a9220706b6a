/*
 * Defers one of eight actions to run(), chosen by kind. Each action reads an owner, an int code
 * and a payload. The actions cover stream delivery, JS evaluation results, activity-result
 * dispatch, intent-sender failures, event sinks, error-body reading, zip results and a bitmap
 * handoff. The two constructors differ only in argument order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Parcelable;

import java.io.IOException;

public final class DispatchRunnable3 implements Runnable {
    public final Object owner;
    public final int code;
    public final int kind;
    public final Object payload;

    public DispatchRunnable3(Object owner, int code, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.payload = payload;
    }

    public DispatchRunnable3(Object owner, Parcelable payload, int code, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object[] args = new Object[3];
                StreamHandler handler = (StreamHandler) ((StreamCallbackHolder) this.owner).stream;
                String simpleName = handler.getClass().getSimpleName();
                // The handler's identity hash is logged in hex through the %x format, to tell
                // handler instances apart in the log.
                args[0] = System.identityHashCode(handler);
                args[1] = this.code;
                args[2] = this.payload;
                LogWriter.log(1, simpleName, "(%x) Stream received (%s): %s", args);
                // Code 1 goes to onFirst; every other code goes to onNext.
                if (this.code == 1) {
                    handler.onFirst(this.payload);
                } else {
                    handler.onNext(this.payload);
                }
                return;
            }
            case 1:
                ((JsBridge) this.owner).onEvaluationResult(this.code, (JsEvaluation) this.payload);
                return;
            case 2: {
                ResultRegistry registry = (ComponentResultRegistry) this.owner;
                Object value = ((SynchronousResult) this.payload).value;
                // A request code with no registered key drops the result.
                String key = (String) registry.requestCodeToKey.get(this.code);
                if (key == null) {
                    return;
                }
                CallbackAndContract callbackAndContract = (CallbackAndContract) registry.keyToCallback.get(key);
                // With no callback registered, the value is kept in parsedPendingResults and
                // removed from pendingResults, so it can be delivered once a callback registers.
                if ((callbackAndContract == null ? null : callbackAndContract.callback) == null) {
                    registry.pendingResults.remove(key);
                    registry.parsedPendingResults.put(key, value);
                    return;
                }
                ResultCallback callback = callbackAndContract.callback;
                // The callback gets the value only if the key was still launched, and removing it
                // means one launch yields at most one delivery.
                if (registry.launchedKeys.remove(key)) {
                    callback.onResult(value);
                    return;
                }
                return;
            }
            case 3: {
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                ResultRegistry registry = (ComponentResultRegistry) this.owner;
                // The exception travels to the result in an Intent extra, under the intent-sender
                // request action, with result code 0.
                registry.dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 4:
                ((EventSink) ((DispatchTarget) this.owner).sink).onEvent(this.code, this.payload);
                return;
            case 5: {
                ErrorBodyReader reader = (ErrorBodyReader) this.owner;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.payload;
                MenuState menuState = reader.menuState;
                ResponseCallback callback = reader.callback;
                // The callback is attached before the read, so deliverError and the failure path
                // both reach an attached callback.
                menuState.attach(callback);
                String text;
                try {
                    text = CoreUtils.readDescriptorText(assetFileDescriptor, true);
                } catch (IOException | UnsupportedOperationException e) {
                    // A failed read reports a ResponseError and returns without calling
                    // deliverError.
                    callback.onFailure(new ResponseError("Retrieving error failed: " + e.getMessage(), 0));
                    return;
                } catch (DescriptorReadException e) {
                    // DescriptorReadException goes to an assertion error rather than to the
                    // callback.
                    Logger2.assertionError("unreachable");
                    return;
                }
                menuState.deliverError(callback, this.code, text);
                return;
            }
            case 6:
                ((ZipCallback) this.owner).onResult(this.code, this.payload);
                return;
            default:
                // Every kind above 6 ends up here, passing the owner, bitmap and code to a static
                // helper.
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) this.owner, (Bitmap) this.payload, this.code);
                return;
        }
    }
}
