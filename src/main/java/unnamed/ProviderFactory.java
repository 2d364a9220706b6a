package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

import okhttp3.OkHttpClient;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

/**
 * The index chosen at construction decides what invoke returns. Constructing cases build a new
 * object on every call.
 */
public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int index;
    
    public ProviderFactory(final int index) {
        this.index = index;
    }

    /**
     * owner is not stored; only index matters.
     */
    public ProviderFactory(final gh5 owner, final int index) {
        this.index = index;
    }
    
    @Override
    public final Object invoke() {
        final int index = this.index;
        switch (index) {
            // Any index not listed, including negatives and values above 28, returns the proj2
            // keys.
            default: {
                return new int[] { R.string.proj2_key_project_title, R.string.proj2_key_description, R.string.proj2_key_start_date, R.string.proj2_key_end_date };
            }
            case 28: {
                // The proj and career arrays keep a fixed field order that callers index by
                // position.
                return new int[] { R.string.proj1_key_project_title, R.string.proj1_key_description, R.string.proj1_key_start_date, R.string.proj1_key_end_date };
            }
            case 27: {
                return new int[] { R.string.career2_key_company, R.string.career2_key_job_title, R.string.career2_key_intro, R.string.career2_key_description, R.string.career2_key_start_date, R.string.career2_key_end_date };
            }
            case 26: {
                return new int[] { R.string.career1_key_company, R.string.career1_key_job_title, R.string.career1_key_intro, R.string.career1_key_description, R.string.career1_key_start_date, R.string.career1_key_end_date };
            }
            case 25: {
                return zk5.b;
            }
            case 24: {
                return gm5.b;
            }
            case 23: {
                return zl5.b;
            }
            case 22: {
                return cm5.a.getDescriptor();
            }
            case 21: {
                return rm5.b;
            }
            case 20: {
                return wnb.a;
            }
            case 19: {
                // Indexes 19 and 20 return the same wnb.a value.
                return wnb.a;
            }
            case 18: {
                return new kc3(48.0f);
            }
            // Indexes 16 and 17 both yield null.
            case 17:
            case 16: {
                return null;
            }
            case 15: {
                return new OkHttpClient();
            }
            case 14: {
                // Reading index 14 always throws, so it works only where a value is supplied
                // instead.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 13: {
                Method method = null;
                try {
                    // This depends on the getThreadSession method being found. If it is absent,
                    // the result is null.
                    final Method getThreadSessionMethod = rh4.b.getGetThreadSessionMethod();
                    if (getThreadSessionMethod != null) {
                        final Class<?> returnType = getThreadSessionMethod.getReturnType();
                        if (returnType != null) {
                            final Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Integer.TYPE;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = Integer.TYPE;
                            parameterTypes[3] = CancellationSignal.class;
                            // The lookup needs the exact signature (int,
                            // SQLiteTransactionListener, int, CancellationSignal). Any other shape
                            // fails and yields null.
                            method = returnType.getDeclaredMethod("beginTransaction", (Class<?>[])parameterTypes);
                        }
                    }
                }
                catch (Throwable e) {
                    // Hidden API lookup is best-effort; null means unavailable.
                }
                return method;
            }
            case 12: {
                Method getThreadSession = null;
                try {
                    final Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[])new Class[0]);
                    // The method is not public, so it must be made accessible before it can be
                    // invoked.
                    declaredMethod.setAccessible(true);
                    getThreadSession = declaredMethod;
                }
                catch (Throwable e) {
                    // Hidden API lookup is best-effort; null means unavailable.
                }
                return getThreadSession;
            }
            case 11: {
                // A missing flag counts as false. Mode 0 opens the file as private to the app.
                return fg5.c(MyApplication.i.getAppContext().getSharedPreferences("install_attribution", 0).getBoolean("ad_campaign_install_detected", false));
            }
            case 10: {
                return new fk8();
            }
            case 9: {
                return FirebaseAnalytics.getInstance(MyApplication.i.getAppContext());
            }
            case 8: {
                return Boolean.TRUE;
            }
            case 7: {
                final Object instanceLock = i44.l;
                return (i44)t24.d().b(j44.class);
            }
            case 6: {
                // getInstance is called under the FirebaseMessaging class lock.
                synchronized (FirebaseMessaging.class) {
                    return FirebaseMessaging.getInstance(t24.d());
                }
            }
            case 5: {
                return to4.h;
            }
            case 4: {
                return "initialStorefrontLoadTrackedCacheKey";
            }
            case 3: {
                return "storefrontCacheKey";
            }
            case 2: {
                return new w00(new oq2(3), new oq2(4), new oq2(5));
            }
            case 1: {
                final mivirio.cvbuilder.b registry = mivirio.cvbuilder.b.a;
                return new s96(mivirio.cvbuilder.b.n(), new y96(new File(MyApplication.i.getAppContext().getNoBackupFilesDir(), "local_sign_in"), new ra2(28), new ra2(29), mivirio.cvbuilder.b.t()), new la6(mivirio.cvbuilder.b.f(), mivirio.cvbuilder.b.d(), new ck(19), new lq2(5)), new ck(20), new ck(21), new cg(1), new oq2(0), new oq2(1), new z42(5), new w42(), new mivirio.cvbuilder.a(), new oq2(2), new z42(6));
            }
            case 0: {
                // This throws a NullPointerException if the preferences come back null.
                return new fy7(Objects.requireNonNull(MyApplication.i.getAppContext().getSharedPreferences("pending_local_sign_in", 0)));
            }
        }
    }
}
