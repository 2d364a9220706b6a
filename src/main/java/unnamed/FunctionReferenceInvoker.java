/*
 * A zero-argument Kotlin function reference whose invoke dispatches on callbackId: ids 18 to 21
 * call static AppServices methods and id 22 reads the value of the bound receiver. The first
 * constructor builds the reference against AppServices.INSTANCE, with name and JVM signature
 * chosen from the id; the second passes every reflection detail straight to FunctionReferenceImpl.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.storage.StorageReference;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public final class FunctionReferenceInvoker extends FunctionReferenceImpl implements Function0 {
    public final int callbackId;

    /**
     * Only id 21 gets the name and signature of isNonAnonymousUserSignedIn, returning a boolean;
     * id 18, for example, is described as getCurrentUserId returning a String.
     */
    public FunctionReferenceInvoker(int i) {
        super(0, AppServices.INSTANCE, AppServices.class, i == 21 ? "isNonAnonymousUserSignedIn" : "getCurrentUserId", i == 21 ? "isNonAnonymousUserSignedIn()Z" : "getCurrentUserId()Ljava/lang/String;", 0);
        this.callbackId = i;
    }

    /**
     * i3 becomes callbackId; the other arguments go to FunctionReferenceImpl unchanged.
     */
    public FunctionReferenceInvoker(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.callbackId = i3;
    }

    @Override
    public final Object invoke() {
        // Cases that only act return Unit.INSTANCE; the others return the called method's value.
        switch (this.callbackId) {
            case 18:
                return AppServices.getCurrentUserId();
            case 19:
                return AppServices.getCurrentUserId();
            case 20:
                return AppServices.getCurrentUserId();
            case 21:
                return AppServices.isNonAnonymousUserSignedIn();
            case 22:
                // Works only when the receiver given to the second constructor is a ValueSource;
                // anything else fails the cast.
                return ((ValueSource) this.receiver).getValue();
            default:
                // Only the ids made in this version stay here; the others are in
                // src/unbuilt/java/unnamed/FunctionReferenceInvokerUncalledParts.java.
                throw new IllegalStateException("FunctionReferenceInvoker id " + this.callbackId + " is not in the build");
        }
    }
}
