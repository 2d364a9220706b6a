/*
 * Main screen activity of the CV builder, also acting as the sign-in delegate. Its Java code only
 * sets up state. The constructor wraps each dependency in a Lazy with its own supplier, registers
 * two activity-result launchers and builds a coroutine scope on the main dispatcher. It also fixes
 * the three navigation item ids and the eight section colors. The lifecycle callbacks, tap
 * handlers and other methods are all declared native, so their behavior is bound through JNI
 * rather than written in Java here. The mutable public fields are not assigned by any Java code in
 * this class.
 */
package mivirio.cvbuilder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.dcc.protect.EntryPoint;

import unnamed.SupervisorJob;
import unnamed.DefaultConstructorMarker;
import unnamed.SettingsRepositoryState;
import unnamed.SignInFlowRequest;
import unnamed.CoroutineDispatcher;
import unnamed.DrawerNavigationHolder;
import unnamed.CoroutineResults;
import unnamed.ViewResolver;
import unnamed.InterceptedContinuation;
import unnamed.CoroutineConfig;
import unnamed.RemoteConfigImpl;
import unnamed.DispatchHolder;
import unnamed.Lazy;
import unnamed.ResumeMode;
import unnamed.ProviderLambda;
import unnamed.CoroutineScope;
import unnamed.MenuController;
import unnamed.BaseActivity;
import unnamed.ActivityBinding;
import unnamed.CvAssistantGate;
import unnamed.PermissionRequestContract;
import unnamed.PreDrawLifecycleObserver;
import unnamed.DrawerController;
import unnamed.StartIntentContract;
import unnamed.Dispatchers;
import unnamed.ResultCallback;
import unnamed.Pair2;
import unnamed.RenderMutex;
import unnamed.CoroutineUtils;
import unnamed.CvMenuController;
import unnamed.ResultLauncher;
import unnamed.MainActivityValueSupplier;
import unnamed.SignInDelegate;
import unnamed.MainFlow;
import unnamed.CoroutineScopeHolder;
import unnamed.Job;
import unnamed.AnalyticsLogger;
import unnamed.Checks3;

public final class MainActivity extends BaseActivity implements SignInDelegate {
    public static final int INITIAL_STATE = 0;

    /**
     * The constructor does not set these fields, so they start at the Java defaults of false, 0 or
     * null until other code assigns them.
     */
    public boolean isPremium;
    public int selectedTab;
    public boolean isScanning;
    public boolean isBusy;
    public DrawerNavigationHolder binding;
    /**
     * The field is final and built once per instance in the constructor, so each activity object
     * owns exactly one scope.
     */
    public final CoroutineScopeHolder coroutineScope;
    public DrawerController drawerController;
    public PreDrawLifecycleObserver navController;
    public DispatchHolder toolbar;
    public boolean isInitialized;
    public boolean isSettingsOpen;
    public MainFlow billingClient;
    public Job viewModel;
    public Pair2 settingsStore;
    public File pdfFile;
    public final RenderMutex lifecycleHelper;

    // Lazy delegates
    public final Lazy drawerDelegate;
    public final Lazy pdfRepository;
    public final Lazy resumeScanDelegate;
    public final Lazy hostedPdfDelegate;
    public final Lazy menuDelegate;
    public final Lazy navigationDelegate;
    public final Lazy themeDelegate;
    public final Lazy cvRepository;
    public final Lazy permissionDelegate;
    public final Lazy intentDelegate;
    public final Lazy sectionColorDelegate;
    public final Lazy adManager;
    public final Lazy settingsManager;
    public final Lazy billingManager;
    public final Lazy analyticsTracker;

    public final ResultLauncher resultLauncher;
    public final ResultLauncher permissionLauncher;
    public final List navItemIds;
    public final List sectionColors;

    static {
        // Both statements run once, when the class is initialized, before any MainActivity
        // constructor body runs.
        EntryPoint.stub(21);
        new Companion(null);
    }

    public MainActivity() {
        // Suppliers built with ActivityBinding, and the one for intentDelegate, are given this
        // activity while it is still being constructed. Fields assigned later in this constructor,
        // such as the launchers and lists, are still null at this point. Running such a supplier
        // before construction finishes would see them unset. The ProviderLambda suppliers and the
        // numbered MainActivityValueSupplier suppliers receive only an int.
        this.cvRepository = new Lazy(new MainActivityValueSupplier(3));
        this.pdfRepository = new Lazy(new ProviderLambda(25));
        this.settingsManager = new Lazy(new ProviderLambda(26));
        this.billingManager = new Lazy(new ProviderLambda(27));
        this.analyticsTracker = new Lazy(new ProviderLambda(28));
        this.adManager = new Lazy(new ProviderLambda(29));
        this.resumeScanDelegate = new Lazy(new ActivityBinding(this, 5));
        this.hostedPdfDelegate = new Lazy(new ActivityBinding(this, 6));
        this.lifecycleHelper = new RenderMutex();
        this.drawerDelegate = new Lazy(new MainActivityValueSupplier(0));
        this.menuDelegate = new Lazy(new MainActivityValueSupplier(1));
        this.navigationDelegate = new Lazy(new ActivityBinding(this, 11));
        this.themeDelegate = new Lazy(new ActivityBinding(this, 12));
        this.permissionDelegate = new Lazy(new ActivityBinding(this, 13));
        this.intentDelegate = new Lazy(new MainActivityValueSupplier(this));

        // Both launchers are registered during construction. The AndroidX
        // registerForActivityResult call must happen before the activity reaches STARTED, so
        // moving it to onStart or later would throw IllegalStateException.
        StartIntentContract intentContract = new StartIntentContract(0);
        // The two launchers both use a ResultCallback bound to this activity. They differ in the
        // contract and in the int passed to the callback, 1 here and 0 for the permission
        // launcher.
        ResultCallback intentCallback = new ResultCallback(this, 1);
        this.resultLauncher = this.registerForActivityResult(intentContract, intentCallback);

        SupervisorJob scopeJob = CoroutineResults.newJob();
        CoroutineDispatcher dispatcher = Dispatchers.defaultDispatcher;
        // The scope combines the new job from CoroutineResults.newJob() with
        // CoroutineConfig.mainDispatcher through CoroutineUtils.plus.
        this.coroutineScope = CoroutineResults.newScope(CoroutineUtils.plus(scopeJob, CoroutineConfig.mainDispatcher));

        PermissionRequestContract permRequestContract = new PermissionRequestContract();
        ResultCallback permCallback = new ResultCallback(this, 0);
        this.permissionLauncher = this.registerForActivityResult(permRequestContract, permCallback);

        this.sectionColorDelegate = new Lazy(new ProviderLambda(24));
        // The order is fixed: nav_resume_scan at index 0, nav_hosted_pdf at 1 and nav_get_pro at
        // 2. Any lookup by position depends on it.
        this.navItemIds = Checks3.listOf(new Integer[]{
                R.id.nav_resume_scan,
                R.id.nav_hosted_pdf,
                R.id.nav_get_pro
        });
        // Color.parseColor turns each #RRGGBB string into an opaque ARGB int by adding a full
        // alpha byte. For example, "#FF5794" becomes 0xFFFF5794. The list holds eight colors at
        // indexes 0 to 7. A malformed literal here would throw IllegalArgumentException while the
        // activity is being constructed.
        this.sectionColors = Checks3.listOf(new Integer[]{
                Color.parseColor("#FF5794"),
                Color.parseColor("#4AC2FF"),
                Color.parseColor("#F7D843"),
                Color.parseColor("#BDFF4F"),
                Color.parseColor("#7EFCC5"),
                Color.parseColor("#FF7AFF"),
                Color.parseColor("#67F667"),
                Color.parseColor("#FFB842")
        });
    }

    /**
     * Every method from here on is declared native. The JVM links each one through JNI when it is
     * first called, and a call with no linked implementation throws UnsatisfiedLinkError.
     */
    public static native ViewResolver O(View view);

    public final native void J();

    public final native void K();

    public final native Object L(InterceptedContinuation cont);

    public final native Object M(InterceptedContinuation cont);

    public final native Object N(InterceptedContinuation cont);

    public final native DrawerNavigationHolder P();

    public final native DrawerLayout Q();

    public final native AnalyticsLogger R();

    public final native CvAssistantGate S();

    public final native DrawerController T();

    public final native View U();

    public final native int V();

    public final native NavigationView W();

    public final native RemoteConfigImpl X();

    public final native CvMenuController Y();

    public final native Object Z(InterceptedContinuation cont);

    public final native boolean a0();

    public final native void b0(ResumeMode mode, boolean flag);

    public final native void c0();

    @Override
    public final native CoroutineScope d();

    public final native Object d0(boolean flag, InterceptedContinuation cont);

    public final native void e0();

    public final native void f0(boolean busy);

    public final native void g0();

    public final native void h0(List items);

    public final native void i0();

    public final native void j0();

    public final native void k0(int index);

    @Override
    public final native CvMenuController l();

    public final native void l0();

    public final native void m0();

    @Override
    public final native ResultLauncher n();

    public final native MenuController n0();

    public final native void o0(Menu menu);

    @Override
    public final native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native boolean onOptionsItemSelected(MenuItem item);

    @Override
    public final native void onResume();

    @Override
    public final native void onSaveInstanceState(Bundle outState);

    @Override
    public final native void onStart();

    @Override
    public final native boolean onSupportNavigateUp();

    /**
     * Each tap handler is public, returns void and takes a single View, which is the signature
     * Android requires for methods named in a layout's android:onClick. Renaming one, or changing
     * its parameters, breaks any layout that refers to it by name.
     */
    public final native void onTapAppBarViewCvButton(View v);

    public final native void onTapResumeScan(View v);

    public final native void onTapShowCvSettingsScreen(View v);

    public final native void onTapWebsite(View v);

    public final native void p0(Menu menu, boolean collapsed, boolean showTitle);

    public final native Object q0(boolean isOffline, InterceptedContinuation cont);

    @Override
    public final native void r(SignInFlowRequest flow);

    @Override
    public final native SettingsRepositoryState s();

    @Override
    public final native void x();

    @Override
    public final native ArrayList y();

    /**
     * Companion holds no state. Its only public constructor takes a DefaultConstructorMarker and
     * delegates to the private one, and the static initializer calls it with null.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
