/*
 * Runs one of thirty small actions, chosen by an integer kind. It returns Unit for side-effect
 * actions and the computed object otherwise. Both fields are final and re-read on each invoke, so
 * one instance repeats the same action on every call. The actions cover remote config, coroutine
 * cancellation, fragment creation with menu-type arguments, WorkManager scheduling, SHA-256
 * digests, bundles built from credentials and an HTTP/2 connection step. Kinds outside 0 to 28
 * fall into the HTTP/2 branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.WorkDatabase;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.firebase.auth.FirebaseAuth;

import io.customer.messaginginapp.ui.core.BaseInlineInAppMessageView;

import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment;
import mivirio.cvbuilder.ui.details.DetailsFragment;

/**
 * One Function0 class serves many call sites. kind selects the action, and target is cast to the
 * type that action expects, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchLambda2 implements Function0<Object> {
    /**
     * Picks the branch in invoke. Each of 0 through 28 has its own case, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to. Kind 4 never reads it, and kind
     * 25 treats null as having no value.
     */
    public final Object target;

    public DispatchLambda2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every branch that only has side effects returns this.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                return ExperimentUtils.fromConfig(((RemoteConfigImpl)target));
            }
            case 1: {
                // Cancels the owner's scope, passing null as the cause.
                CoroutineResults.cancel(((ScopeOwner)target).scope, null);
                return unit;
            }
            case 2: {
                ActivityHelper.apply(((HelperTarget)target));
                return unit;
            }
            case 3: {
                return ((ChannelHandle)target).next();
            }
            // No-op kind; the target is not used.
            case 4: {
                return unit;
            }
            case 5: {
                return PickerFactory.INSTANCE.create(((AuthMethodPickerActivity)target));
            }
            case 6: {
                return ApplicationInitializer.initialize(((Application)target));
            }
            case 7: {
                ((OptionOwner)target).option.getClass();
                throw new ClassCastException();
            }
            case 8: {
                ((CvAssistantGate)target).assistant().start();
                return unit;
            }
            case 9: {
                return BaseInlineInAppMessageView.a(((BaseInlineInAppMessageView)target));
            }
            case 10: {
                BottomNavFragment bottomNavFragment = (BottomNavFragment)target;
                MenuType menuType = bottomNavFragment.menuType;
                // If menuType was never set, throwUninitialized is given the property name. If
                // that helper returns, the throw null after it raises a NullPointerException, so
                // the path never continues.
                if(menuType == null) {
                    CollectionUtils.throwUninitialized("menuType");
                    throw null;
                }
                // CONTACT gets a ContactInfoFragment with no arguments. Every other menu type gets
                // a DetailsFragment that carries the type in its arguments.
                switch(menuType) {
                    case CONTACT: {
                        return new ContactInfoFragment();
                    }
                    default: {
                        ScreenFragment detailsFragment = new DetailsFragment();
                        MenuType argMenuType = bottomNavFragment.menuType;
                        if(argMenuType == null) {
                            CollectionUtils.throwUninitialized("menuType");
                            throw null;
                        }
                        new DetailsFragmentArgs(argMenuType);
                        Bundle bundle = new Bundle();
                        // A Java enum is always Serializable, so putSerializable under "menu_type"
                        // is used unless MenuType also implements Parcelable, which takes the
                        // first branch.
                        if(Parcelable.class.isAssignableFrom(MenuType.class)) {
                            bundle.putParcelable("menu_type", (Parcelable) (Object) argMenuType);
                        } else if(Serializable.class.isAssignableFrom(MenuType.class)) {
                            bundle.putSerializable("menu_type", argMenuType);
                        }
                        detailsFragment.setArguments(bundle);
                        return detailsFragment;
                    }
                }
            }
            case 11: {
                // Reads the owner's state when invoke runs, not when the instance was built.
                return ((StateContainer)target).owner.state.current();
            }
            case 12: {
                // Returns the target itself; the cast only checks its type.
                return (ResultValue)target;
            }
            case 13: {
                WorkManagerCore workManager = (WorkManagerCore)target;
                WorkDatabase workDatabase = workManager.workDatabase;
                // Builds a DispatchRunnable of kind 17 over the same database and manager and
                // passes it to the database before the scheduling call.
                workDatabase.o(new DispatchRunnable(17, workDatabase, workManager));
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return unit;
            }
            case 14: {
                ((HostActivity)target).reportFullyDrawn();
                return unit;
            }
            case 15: {
                ComposeAdviceFragment composeAdviceFragment = (ComposeAdviceFragment)target;
                MenuType menuType2 = composeAdviceFragment.menuType;
                if(menuType2 == null) {
                    CollectionUtils.throwUninitialized("menuType");
                    throw null;
                }
                return new MenuScreenState(menuType2);
            }
            case 16: {
                return ((DispatchHolder)target).openDatabase(":memory:");
            }
            case 17: {
                return ((LazySource)target).compute();
            }
            case 18: {
                PositionSource positionSource = (PositionSource)target;
                // The new offset starts at 0.0.
                return new PositionOffset(positionSource, 0.0f);
            }
            case 19: {
                CredentialsService credentialsService = (CredentialsService)target;
                BaseBundle bundle1 = new Bundle();
                // Each entry of the source map is copied as a string pair. A key or value that is
                // not a String fails with ClassCastException.
                for(Map.Entry entry : (Set<Map.Entry>) credentialsService.source.toMap().entrySet()) {
                    bundle1.putString(((String)entry.getKey()), ((String)entry.getValue()));
                }
                return bundle1;
            }
            case 20: {
                ((ClosableResource)target).close();
                return unit;
            }
            case 21: {
                return StringResources.resolve(((Modules)target));
            }
            case 22: {
                ResourcePath[] paths = ((PathGroup)target).paths;
                // Collects each path's value into a list, then copies the list into a HashSet, so
                // duplicate values collapse to one. The set's capacity comes from
                // MapFactory.capacityFor over sizeOrDefault on the list, with 12 as the default.
                ArrayList list = new ArrayList(paths.length);
                for(ResourcePath path : paths) {
                    list.add(path.value());
                }
                int capacity = MapFactory.capacityFor(CollectionSizer.sizeOrDefault(list, 12));
                HashSet set = new HashSet(capacity);
                CollectionCopier.copyInto(list, set);
                return set;
            }
            case 23: {
                return new DrawableCallback(((DrawableHost)target), 1);
            }
            case 24: {
                PreDrawLifecycleObserver observer = (PreDrawLifecycleObserver)target;
                // Each call lowers pendingCount by one and then lets onCountChanged react to the
                // new count.
                observer.pendingCount--;
                observer.onCountChanged();
                return unit;
            }
            case 25: {
                ValueHolder valueHolder = (ValueHolder)target;
                // A null holder or a null value yields null instead of a digest.
                String value = valueHolder == null ? null : valueHolder.value;
                try {
                    // Otherwise the UTF-8 bytes are hashed with SHA-256, and HexEncoder.join turns
                    // the digest into text with an empty separator and a DispatchFunction5
                    // formatter.
                    return value == null ? null : HexEncoder.join(MessageDigest.getInstance("SHA-256").digest(value.getBytes(Charsets.UTF_8)), "", new DispatchFunction5(27), 30);
                }
                catch(NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this path is not expected.
                    // sneakyThrow rethrows the checked exception as it is.
                    throw sneakyThrow(e);
                }
            }
            case 26: {
                ((ScreenController)target).refresh();
                return unit;
            }
            case 27: {
                PromptService promptService = (PromptService)target;
                try {
                    // The supplier's bytes come back as a UTF-8 string only when their SHA-256
                    // text equals the fixed expected digest; otherwise the result is null.
                    byte[] bytes = (byte[])promptService.supplier.invoke();
                    return !HexEncoder.join(MessageDigest.getInstance("SHA-256").digest(bytes), "", new ByteFormatterFunction(3), 30).equals("a87d35964d7417dff850373a6fdf40568a335a6542ae98106e1b9a50e1f0771b") ? null : new String(bytes, Charsets.UTF_8);
                }
                catch(Exception ignored) {
                }
                // An exception from the supplier, the byte[] cast or the hashing is swallowed and
                // also yields null.
                return null;
            }
            case 28: {
                return FirebaseAuth.getInstance().h(((CredentialBase)target));
            }
            default: {
                Http2Connection connection = (Http2Connection)target;
                Http2Connection.Companion companion = Http2Connection.z;
                try {
                    // An IOException from this call is passed to connection.a, with PROTOCOL_ERROR
                    // given for both codes.
                    connection.w.k(2, 0, false);
                }
                catch(IOException e) {
                    connection.a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return unit;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
        throw (T) thrown;
    }
}
