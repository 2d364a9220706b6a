// Moved out of the build (h4): BridgeFunction's opcodes that nothing constructs (2 RevenueCat billing config,
// 4-7 credential exception factories, 8 state node swap, 10 log handler, the EvalValue default). Opcodes 0, 1, 3,
// 9, 11 and 12 stay in src/main/java/unnamed/BridgeFunction.java.
package unnamed;

import com.revenuecat.purchases.LogLevel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BridgeFunctionUncalledParts extends FunctionReferenceImpl implements Function2 {
    public final int opcode;

    public BridgeFunctionUncalledParts(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int opcode = this.opcode;
        ReleasableHandle acquired = null;
        boolean enabled = true;
        switch(opcode) {
            case 2: {
                long delay = ((Number)first).longValue();
                Mapper callback = (Mapper)second;
                // Calling getClass() on the callback throws NullPointerException for a null
                // callback before the billing receiver is touched.
                callback.getClass();
                BillingWrapper billing = (BillingWrapper)this.receiver;
                BillingConnection connection;
                // Example: with delay 0 and a client that reports ready, the callback runs at once
                // with null. With delay 500, a null client or a client that is not ready, the
                // request goes through executeRequest under the "billing_config" key with that
                // delay.
                if(delay == 0L && (connection = billing.billingClient) != null && connection.isReady()) {
                    callback.invoke(null);
                }
                else {
                    billing.executeRequest("billing_config", delay, callback);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String type = (String)first;
                String message = (String)second;
                // Opcodes 4 to 7 all forward the type and message strings to the receiver. Opcodes
                // 4 and 7 use the get conversion and 5 and 6 the create conversion, and the
                // exception comes back as the result.
                return ((CredentialProviderController)this.receiver).getCredentialExceptionTypeToException$credentials_play_services_auth_release(type, message);
            }
            case 5: {
                String type = (String)first;
                String message = (String)second;
                return ((CredentialProviderController)this.receiver).createCredentialExceptionTypeToException$credentials_play_services_auth_release(type, message);
            }
            case 6: {
                String type = (String)first;
                String message = (String)second;
                return ((CredentialProviderController)this.receiver).createCredentialExceptionTypeToException$credentials_play_services_auth_release(type, message);
            }
            case 7: {
                String type = (String)first;
                String message = (String)second;
                return ((CredentialProviderController)this.receiver).getCredentialExceptionTypeToException$credentials_play_services_auth_release(type, message);
            }
            case 8: {
                StateValue oldState = (StateValue)first;
                StateValue newState = (StateValue)second;
                ActiveStateNode node = (ActiveStateNode)this.receiver;
                // Nothing happens unless the node is attached and the active flag differs between
                // old and new state. A transition that keeps the flag unchanged neither acquires
                // another handle nor releases the stored one.
                if(node.isAttached) {
                    boolean active = newState.isActive();
                    if(active != oldState.isActive()) {
                        if(active) {
                            ValueHolder ref = new ValueHolder();
                            // ref.value is read only after observeReads returns. A non-null handle
                            // found there is acquired before being stored on the node, and
                            // otherwise node.handle becomes null through the still-null acquired.
                            ActivityHelper.observeReads(node, new BundledLambda(22, ref, node));
                            ReleasableHandle handle = (ReleasableHandle)ref.value;
                            if(handle != null) {
                                handle.acquire();
                                acquired = handle;
                            }
                            node.handle = acquired;
                        }
                        else {
                            // On deactivation the stored handle is released once and cleared, so
                            // the next activation starts from a null handle.
                            ReleasableHandle previous = node.handle;
                            if(previous != null) {
                                previous.release();
                            }
                            node.handle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String msg = (String)first;
                boolean isError = (Boolean)second;
                // These two getClass() calls make a null message or a null receiver throw before
                // anything is logged.
                msg.getClass();
                ((LogHandler)this.receiver).getClass();
                // Errors are logged whatever the configured level. A warning is logged only when
                // LogConfig.level compares at or below WARN in the enum order of LogLevel, and its
                // tag ends with the level name.
                if(isError) {
                    Log.e("[Purchases] - ERROR", msg);
                }
                else {
                    LogLevel level = LogLevel.WARN;
                    if(LogConfig.level.compareTo(level) <= 0) {
                        Log.w("[Purchases] - " + level.name(), msg);
                    }
                }
                return Unit.INSTANCE;
            }
            // Any opcode not matched above casts both arguments to EvalValue, so a non-EvalValue
            // argument raises ClassCastException.
            default: {
                return Bytes.combine((EvalValue)first, (EvalValue)second);
            }
        }
    }
}
