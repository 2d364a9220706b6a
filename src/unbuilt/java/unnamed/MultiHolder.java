/*
 * Untyped multi-role holder: the int kind and the Object payload decide which role an instance
 * plays, and every instance method casts payload to the one type it needs. A method therefore only
 * works on an instance built or set with that type. Roles include a lazily built sign-in storage
 * singleton, an ordered list of path nodes, a class-keyed initializer map, adapter-update
 * callbacks on a NavigationMenuView, cipher provider selection, popup placement, a capped stream
 * reader that completes a task, a font directory scan and sign-in method ordering. Only toString
 * and one constructor branch on kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.NavigationMenuView;
import com.yalantis.ucrop.UCropActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

import mivirio.cvbuilder.R;

/**
 * Each implemented interface method reads payload under its own cast, so the interfaces share no
 * state beyond that one field.
 */
public final class MultiHolder implements to6,
        kc7,
        n61,
        la1,
        o58,
        en3,
        Continuation,
        kbb
{
    /**
     * Fixed in every constructor; afterwards only toString reads it, treating 15 as a flat
     * string-pair array.
     */
    public final int kind;
    /**
     * Cast on each use, so a payload of another type makes the cast throw ClassCastException;
     * setProfilingTrigger and collectFiles replace it after construction.
     */
    public Object payload;
    /**
     * Filled once by getInstance under the class lock and reused for every later call.
     */
    public static MultiHolder instance;
    /**
     * Shared kind-1 holders created at class load, each around a different wrapper object built
     * with a fixed int argument.
     */
    public static final MultiHolder defaultHolder = new MultiHolder(new uq4(19), 1);
    public static final MultiHolder listHolder = new MultiHolder(new rq4(20), 1);
    public static final MultiHolder fileHolder = new MultiHolder(new wy4(19), 1);
    public static final MultiHolder pathHolder = new MultiHolder(new pz4(19), 1);
    public static final MultiHolder rangeHolder = new MultiHolder(new iz4(19), 1);

    /**
     * The boolean only selects this overload; payload stays null until setProfilingTrigger assigns
     * it, or collectFiles when it picks a locator.
     */
    public MultiHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 21 starts an ArrayList with capacity 32, the type the path add methods cast to; kind 25
     * starts an AtomicLong; any other kind starts a LinkedHashMap, whose insertion order
     * addInitializer and snapshotValues rely on.
     */
    public MultiHolder(int i) {
        this.kind = i;
        switch (i) {
            case 21:
                this.payload = new ArrayList(32);
                return;
            case 25:
                this.payload = new AtomicLong();
                return;
            default:
                this.payload = new LinkedHashMap();
        }
    }

    public MultiHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 0 with the jga storage as payload. The stored default account id and its options JSON
     * are only read and parsed; the parsed options are not kept, and a JSONException ends the
     * constructor quietly.
     */
    public MultiHolder(Context context) {
        this.kind = 0;
        jga storage = jga.a(context);
        this.payload = storage;
        storage.b();
        String accountId = storage.e("defaultGoogleSignInAccount");
        // TextUtils.isEmpty is true for null and for zero-length text, so with no stored account
        // the options lookup is skipped.
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // The options key is built by jga.f from a fixed prefix and the account id.
        String optionsJson = storage.e(jga.f("googleSignInOptions", accountId));
        if (optionsJson != null) {
            try {
                GoogleSignInOptions.d(optionsJson);
            } catch (JSONException unused) {
                return;
            }
        }
    }

    public MultiHolder(EditText text) {
        this.kind = 11;
        // Kind 11 keeps a d71 built around the EditText instead of the view itself.
        this.payload = new d71(text);
    }

    /**
     * Kind 15: the list in message.a is copied into a new String[], the flat name/value array that
     * toString prints.
     */
    public MultiHolder(k37 message) {
        this.kind = 15;
        ArrayList s = (ArrayList) message.a;
        this.payload = (String[]) s.toArray(new String[s.size()]);
    }

    /**
     * The byte only selects this overload; kind 23 keeps o.a as a qkd.
     */
    public MultiHolder(k37 o, byte b) {
        this.kind = 23;
        this.payload = (qkd) o.a;
    }

    /**
     * Depth-first walk that appends file URIs to list. A non-directory root adds nothing, and a
     * null listFiles result is skipped instead of failing.
     */
    public static void collectFontFiles(File file, ArrayList list) {
        if (file.isDirectory()) {
            File[] fileArr = file.listFiles();
            if (fileArr != null) {
                for (File file2 : fileArr) {
                    if (file2.isDirectory()) {
                        // hidden directories are skipped
                        if (!file2.getName().startsWith(".")) {
                            collectFontFiles(file2, list);
                        }
                    } else {
                        // Lower-casing with Locale.US keeps the name test case-insensitive and
                        // independent of the device locale.
                        String lowerCase = file2.getName().toLowerCase(Locale.US);
                        // Besides the suffix test, any name starting with "fonts." is excluded
                        // even when its suffix matches.
                        if ((lowerCase.endsWith("") || lowerCase.endsWith("") || lowerCase.endsWith("") || lowerCase.endsWith("")) && !lowerCase.startsWith("fonts.")) {
                            list.add(file2.toURI());
                        }
                    }
                }
            }
        }
    }

    /**
     * The instance is built from the application context, so it does not hold the caller's
     * context; later calls return it and ignore their own context. The inner synchronized block
     * re-enters the same class monitor.
     */
    public static MultiHolder getInstance(Context context) {
        synchronized (MultiHolder.class) {
            Context applicationContext = context.getApplicationContext();
            synchronized (MultiHolder.class) {
                if (instance == null) {
                    instance = new MultiHolder(applicationContext);
                }
            }
            return instance;
        }
    }

    /**
     * Moves the first occurrence of str to the front when z is true, otherwise to the end; a
     * missing str leaves the list unchanged. Example: [a, password, b] with z true becomes
     * [password, a, b].
     */
    public static void reorderProvider(ArrayList arrayList, String str, boolean z) {
        if (arrayList.remove(str)) {
            if (z) {
                arrayList.add(0, str);
            } else {
                arrayList.add(str);
            }
        }
    }

    /**
     * Kind 2 wrapping a platform RangeInfo of type 1, the float range type, with the given bounds
     * and current value.
     */
    public static MultiHolder createRangeInfo(float min, float max, float current) {
        return new MultiHolder(AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, current), 2);
    }

    /**
     * Reads the view state from viewInitializer.f with the current thread snapshot made
     * non-observable, so this read is not reported to its observer. The finally restores the
     * previous snapshot and observer even if getValue throws. The state's j, the initializer's d
     * and a gs3 holding content, index and the state then go to q.a.
     */
    public final lw5 collectState(int index, zw5 content) {
        qx5 viewInitializer = (qx5) this.payload;
        p8a snapshots = q8a.e;
        q8a currentThreadSnapshot = snapshots.getCurrentThreadSnapshot();
        bh4 readObserver = currentThreadSnapshot != null ? currentThreadSnapshot.e() : null;
        q8a previous = snapshots.makeCurrentNonObservable(currentThreadSnapshot);
        hx5 viewState;
        try {
            viewState = (hx5) viewInitializer.f.getValue();
        } finally {
            snapshots.restoreNonObservable(currentThreadSnapshot, previous, readObserver);
        }
        return viewInitializer.q.a(index, viewState.j, viewInitializer.d, new gs3(content, index, viewState));
    }

    /**
     * Stored for build(), which reports a missing trigger when no non-null trigger was set here.
     */
    public void setProfilingTrigger(fg0 fg0) {
        this.payload = fg0;
    }

    /**
     * Runs the runnable, then in the finally shuts down the executor when it is an ExecutorService
     * other than the common pool that has not yet terminated. An executor that is neither
     * AutoCloseable nor an ExecutorService leads to kg7.g() and an early return.
     */
    public void runAndShutdown(Runnable runnable, String str) {
        boolean terminated = true;
        boolean interrupted = false;
        hl3 executor = hl3.a;
        TimeUnit timeUnit = TimeUnit.DAYS;
        cab global = cab.a.getGlobal();
        np2 dispatcher = ((zx7) global).d;
        if (Boolean.FALSE) {
            qa8 tracker = ((zx7) global).e;
            Thread currentThread = Thread.currentThread();
            long id = currentThread.getId();
            k5b current = tracker.e;
            k5b previous = tracker.f;
            // Two-slot per-thread cache: the current record is reused when its d matches this
            // thread id, else the previous one is tried. Otherwise a new record is made with the
            // kernel thread id from Os.gettid, and the old current slides into the previous slot.
            if (current == null || current.d != id) {
                if (previous != null && previous.d == id) {
                    current = previous;
                } else {
                    long gettid = Os.gettid();
                    current = tracker.f(id, currentThread.getName(), gettid);
                    tracker.f = tracker.e;
                    tracker.e = current;
                }
            }
            vd4 entry = (vd4) this.payload;
            entry.i();
            int i = entry.y;
            if (i != 0) {
                Integer.toHexString(i);
            }
        }
        try {
            runnable.run();
        } catch (Throwable th) {
            str.concat(".exception");
            ch7.A(global, th);
            throw null;
        } finally {
            if (!(executor instanceof AutoCloseable)) {
                if ((Object) executor instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) (Object) executor;
                    if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                        terminated = false;
                        executorService.shutdown();
                        // wait for termination, forcing shutdown once if interrupted
                        while (!terminated) {
                            try {
                                // Each wait lasts at most one day, and the loop repeats until
                                // awaitTermination reports true.
                                terminated = executorService.awaitTermination(1L, timeUnit);
                            } catch (InterruptedException unused) {
                                // Only the first interrupt escalates to shutdownNow; later
                                // interrupts just keep the loop waiting.
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Re-sets the interrupt flag that the catch consumed, so callers can still
                        // see it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else {
                    kg7.g();
                    return;
                }
            }
        }
    }

    /**
     * Each path method appends one node to the kind-21 list, so list order equals call order.
     */
    public void addPathValue(float f) {
        ((ArrayList) this.payload).add(new xs7(f));
    }

    /**
     * Holds both this holder's monitor and the storage's ReentrantLock; unlock sits in finally so
     * an exception from the clear cannot leave the storage lock held.
     */
    public synchronized void clearAll() {
        jga storage = (jga) this.payload;
        ReentrantLock lock = storage.a;
        lock.lock();
        try {
            storage.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Candidates are three named providers when yae.a() is true, two when java.vendor is the
     * Android platform value, and none otherwise; names Security.getProvider does not know are
     * skipped. Each candidate is tried in order through factory.f, and the first success is
     * returned. If none succeeds and yae.a() is false, factory.f runs with a null provider; if
     * yae.a() is true, r1c.n gets the recorded failure and null is returned. Example: the first
     * provider throws and the second works, so the second's result comes back.
     */
    public Object getCipher(final String transformation)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        final y3d factory = (y3d) this.payload;
        List<Provider> candidates = Collections.emptyList();
        if (yae.a()) {
            final String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            candidates = new ArrayList();
            for (final String name : names) {
                final Provider provider = Security.getProvider(name);
                if (provider != null) {
                    candidates.add(provider);
                }
            }
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            final String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            candidates = new ArrayList();
            for (final String name : names) {
                final Provider provider = Security.getProvider(name);
                if (provider != null) {
                    candidates.add(provider);
                }
            }
        }
        GeneralSecurityException lastProviderFailure = null;
        for (final Provider provider : candidates) {
            try {
                return factory.f(transformation, provider);
            } catch (final GeneralSecurityException exception) {
                // Keeps only the first provider failure; later ones are dropped.
                if (lastProviderFailure == null) {
                    lastProviderFailure = exception;
                }
            }
        }
        if (!yae.a()) {
            return factory.f(transformation, null);
        }
        r1c.n("No good Provider found.", lastProviderFailure);
        return null;
    }

    @Override
    public Type a() {
        return (Type) this.payload;
    }

    /**
     * Finds the panel in K whose h is the root menu, never the submenu; a null K or no match does
     * nothing. For a submenu the panel goes to r with the root and then to u with true; for the
     * root menu u gets closeAll.
     */
    @Override
    public void b(xn6 menu, final boolean closeAll)
    {
        final i30 appCompatDelegateImpl = (i30) this.payload;
        final xn6 root = menu.l();
        final boolean subMenu = root != menu;
        final xn6 target = subMenu ? root : menu;
        final h30[] panels = appCompatDelegateImpl.K;
        final int length = (panels != null) ? panels.length : 0;
        h30 panel = null;
        for (int i = 0; i < length; ++i) {
            final h30 candidate = panels[i];
            if (candidate != null && candidate.h == target) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (subMenu) {
                appCompatDelegateImpl.r(panel.a, panel, root);
                appCompatDelegateImpl.u(panel, true);
            }
            else {
                appCompatDelegateImpl.u(panel, closeAll);
            }
        }
    }

    /**
     * Returns the popup position packed as x in the high 32 bits and y in the low 32 bits; the
     * sizes arrive packed the same way. The offset from extras is added to the anchor's a and b.
     * Then om6.h fits each axis against the container and popup sizes, with x getting the
     * layout-direction flag and y always true. Example: offset (10, 20) and anchor (100, 50) give
     * (110, 70) before fitting.
     */
    @Override
    public long c(zb5 anchorBounds, long containerSize, es5 layoutDirection, long popupSize) {
        final zg4 extras = (zg4) this.payload;
        final sb5 result = (sb5) extras.invoke();
        final long position = result.a;
        final int anchoredX = anchorBounds.a + (int) (position >> 32);
        final int containerWidth = (int) (containerSize >> 32);
        final int popupWidth = (int) (popupSize >> 32);
        final int x = om6.h(anchoredX, containerWidth, popupWidth, layoutDirection == es5.Ltr);
        final int anchoredY = anchorBounds.b + (int) (position & 0xFFFFFFFFL);
        final int containerHeight = (int) (containerSize & 0xFFFFFFFFL);
        final int popupHeight = (int) (popupSize & 0xFFFFFFFFL);
        final int y = om6.h(anchoredY, containerHeight, popupHeight, true);
        final long xLong = (long)x << 32;
        // The mask keeps a negative y out of the high half: without it, y = -1 would set all 64
        // bits and wipe x.
        final long yLong = (long)y & 0xFFFFFFFFL;
        return xLong | yLong;
    }

    /**
     * Registers one uvb per class, in insertion order. A second registration for the same class
     * leaves the first in place and passes a message naming kClass.e() to c.m.
     */
    public void addInitializer(final lj1 kClass, final bh4 initializer) {
        final Map map = (LinkedHashMap) this.payload;
        if (!map.containsKey(kClass)) {
            map.put(kClass, new uvb(kClass, initializer));
        } else {
            c.m(lcc.D("A `initializer` with the same `clazz` has already been added: ", kClass.e(), "."));
        }
    }

    /**
     * Returns a dg0 built on the stored trigger. With none set, c.j gets the message and, if it
     * returns, null comes back.
     */
    public dg0 build() {
        final fg0 profilingTrigger = (fg0)this.payload;
        dg0 build = null;
        if (profilingTrigger != null) {
            build = new dg0(profilingTrigger);
        }
        else {
            c.j("Missing required properties: profilingTrigger");
        }
        return build;
    }

    /**
     * Delegates to the pn3 payload's e with the alias and a null second argument.
     */
    @Override
    public Object f(final String alias)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((pn3)this.payload).e(alias, null);
    }

    /**
     * Copies the initializers in registration order into a new array, so later addInitializer
     * calls do not change the returned f85.
     */
    public f85 snapshotValues() {
        final Collection initializers = ((LinkedHashMap)this.payload).values();
        final uvb[] array = (uvb[]) initializers.toArray(new uvb[0]);
        return new f85(Arrays.copyOf(array, array.length));
    }

    /**
     * Ignores payload: wraps source in a zq1, registers a k37 around that zq1 through source.q and
     * returns the same zq1.
     */
    @Override
    public Object i(final wa7 source) {
        final zq1 out = new zq1(source);
        source.q(new k37(out));
        return out;
    }

    /**
     * Appends the shared hs7.c node rather than a new object, so the list can hold that instance
     * many times.
     */
    public void addClosePath() {
        ((ArrayList) this.payload).add(hs7.c);
    }

    public void addCubicTo(float f,
                           float f2, float f3,
                           float f4, float f5, float f6) {

        ((ArrayList) this.payload).add(new qs7(f,
                f2, f3,
                f4, f5, f6));
    }

    /**
     * Maps update command codes 1, 2, 4 and 8 to m.W, m.Z, m.a0 and m.Y, each getting the op's b
     * and d; any other code is ignored.
     */
    public void notifyItemChanged(final sd updateOp) {
        final es8 recyclerView = (NavigationMenuView) this.payload;
        final int cmd = updateOp.a;
        if (cmd == 1) {
            recyclerView.m.W(updateOp.b, updateOp.d);
            return;
        } else if (cmd == 2) {
            recyclerView.m.Z(updateOp.b, updateOp.d);
            return;
        } else if (cmd == 4) {
            recyclerView.m.a0(updateOp.b, updateOp.d);
            return;
        } else if (cmd != 8) {
            return;
        }
        recyclerView.m.Y(updateOp.b, updateOp.d);
    }

    /**
     * Reads in 16 KiB chunks and counts each chunk before buffering it, so the chunk that crosses
     * the 5,242,880-byte cap throws and nothing is delivered. Exactly 320 full chunks reach the
     * cap and still succeed. Only a complete read sets the byte array on the TaskCompletionSource,
     * and the finally closes the stream on every path.
     */
    public void readStreamToTask(BufferedInputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[16384];
            int totalRead = 0;
            while (true) {
                int bytesRead = inputStream.read(chunk, 0, 16384);
                if (bytesRead == -1) {
                    break;
                }
                totalRead += bytesRead;
                // at most 5 MiB are read
                if (((long) totalRead) > 5242880L) {
                    Log.e("StorageReference", "the maximum allowed buffer size was exceeded.");
                    throw new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.");
                }
                buffer.write(chunk, 0, bytesRead);
            }
            buffer.flush();
            ((TaskCompletionSource) this.payload).setResult(buffer.toByteArray());
        } finally {
            inputStream.close();
        }
    }

    /**
     * When payload is null, picks a locator once and caches it in payload for later calls. The
     * java.vendor check comes first; only on other runtimes does os.name choose among the
     * remaining locators. Every directory from locator.c() is then scanned through
     * collectFontFiles into one new list.
     */
    public ArrayList collectFiles() {
        na4 locator = (na4) this.payload;
        if (locator == null) {
            if (System.getProperty("java.vendor").equals("The Android Project")) {
                locator = new dt(0);
            } else {
                final String property = System.getProperty("os.name");
                if (property.startsWith("Windows")) {
                    locator = new wy4(12);
                } else if (property.startsWith("Mac")) {
                    locator = new dt(1);
                } else if (property.startsWith("")) {
                    locator = new dt(2);
                } else {
                    locator = new dt(3);
                }
            }
            this.payload = locator;
        }
        final ArrayList directories = locator.c();
        final ArrayList list = new ArrayList();
        for (int i = 0, size = directories.size(); i < size; ++i) {
            collectFontFiles((File)directories.get(i), list);
        }
        return list;
    }

    /**
     * Only children whose holder is non-null, not h() and at the given position count. A match
     * outside e.d ends the loop at once. A match inside e.d is remembered but rejected by the
     * final check, so the result is a holder outside e.d or null.
     */
    public final y17 findViewHolderForPosition(int position) {
        final es8 recyclerView = (NavigationMenuView) this.payload;
        final int childCount = recyclerView.e.V();
        y17 found = null;
        for (int i = 0; i < childCount; i++) {
            final y17 holder = es8.G(recyclerView.e.U(i));
            if (holder != null && !holder.h() && holder.c == position) {
                // a holder whose view is not hidden is preferred
                if (!((ArrayList) recyclerView.e.d).contains(holder.a)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found != null && !((ArrayList) recyclerView.e.d).contains(found.a)) {
            return found;
        }
        return null;
    }

    public void addVerticalTo(float f) {
        ((ArrayList) this.payload).add(new rs7(f));
    }

    public void addMoveTo(float f,
                          float f2) {

        ((ArrayList) this.payload).add(new ks7(f,
                f2));
    }

    /**
     * Copies the three inset values from a, b and c into m, n and o, then calls f(). The insets
     * are returned unchanged so they keep passing on.
     */
    @Override
    public p2c r(final View view, final p2c insets) {
        final is0 viewHolder = (is0) this.payload;
        viewHolder.m = insets.a();
        viewHolder.n = insets.b();
        viewHolder.o = insets.c();
        viewHolder.f();
        return insets;
    }

    public void addLineTo(float f,
                          float f2) {

        ((ArrayList) this.payload).add(new ss7(f, f2));
    }

    /**
     * The range is half-open: positionStart 3 with itemCount 2 touches positions 3 and 4. Matching
     * attached holders that are not o() get flag 2. A null payload adds flag 1024; otherwise the
     * payload is appended to k, which is created on first use along with its unmodifiable view in
     * l. Cached holders in the range also get flag 2, and their index goes to recycler.j.
     */
    public void markRangeChanged(int positionStart, final Object markRangeChangedPayload, final int itemCount) {
        final es8 recyclerView = (NavigationMenuView) this.payload;
        final int childCount = recyclerView.e.V();
        final int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; ++i) {
            final View child = recyclerView.e.U(i);
            final y17 holder = es8.G(child);
            if (holder != null && !holder.o()) {
                final int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.a(2);
                    if (markRangeChangedPayload == null) {
                        holder.a(1024);
                    } else if ((holder.j & 0x400) == 0x0) {
                        if (holder.k == null) {
                            ArrayList k = new ArrayList();
                            holder.k = k;
                            holder.l = (List)Collections.unmodifiableList((List<?>)k);
                        }
                        holder.k.add(markRangeChangedPayload);
                    }
                    ((tr8)child.getLayoutParams()).c = true;
                }
            }
        }
        final iv6 recycler = recyclerView.b;
        final ArrayList cached = (ArrayList) recycler.e;
        for (int k2 = cached.size() - 1; k2 >= 0; --k2) {
            final y17 holder = (y17) cached.get(k2);
            if (holder != null) {
                final int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.a(2);
                    recycler.j(k2);
                }
            }
        }
        recyclerView.i0 = true;
    }

    /**
     * A null method list is treated as empty. The configured provider ids from certFetchCallback.b
     * are gathered first. Each returned method that is configured is inserted at index 0, so
     * survivors end up in reverse of the returned order.
     */
    @Override
    public Object then(final Task task)
    {
        final y74 certFetchCallback = (y74)this.payload;
        final List methods = ((gfd)task.getResult()).a;
        List list;
        if (methods == null) {
            list = new ArrayList();
        }
        else {
            list = methods;
        }
        final ArrayList list2 = new ArrayList(certFetchCallback.b.size());
        final List configs = certFetchCallback.b;
        for (int i = 0, size = configs.size(); i < size; ++i) {
            list2.add(((jc0)configs.get(i)).a);
        }
        final ArrayList list3 = new ArrayList(list.size());
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final String s = (String) iterator.next();
            String s2;
            int n;
            // The two switches map every listed id to the same string and any other value to
            // itself, so s2 equals s in all cases.
            switch (s) {
                case "twitter.com": {
                    n = 0;
                    break;
                }
                case "google.com": {
                    n = 1;
                    break;
                }
                case "facebook.com": {
                    n = 2;
                    break;
                }
                case "phone": {
                    n = 3;
                    break;
                }
                case "password": {
                    n = 4;
                    break;
                }
                case "github.com": {
                    n = 5;
                    break;
                }
                case "emailLink": {
                    n = 6;
                    break;
                }
                default: {
                    n = -1;
                    break;
                }
            }
            switch (n) {
                default: {
                    s2 = s;
                    break;
                }
                case 6: {
                    s2 = "emailLink";
                    break;
                }
                case 5: {
                    s2 = "github.com";
                    break;
                }
                case 4: {
                    s2 = "password";
                    break;
                }
                case 3: {
                    s2 = "phone";
                    break;
                }
                case 2: {
                    s2 = "facebook.com";
                    break;
                }
                case 1: {
                    s2 = "google.com";
                    break;
                }
                case 0: {
                    s2 = "twitter.com";
                    break;
                }
            }
            if (list2.contains(s2)) {
                list3.add(0, s2);
            }
        }
        // Adds "emailLink" at the front when it is configured, "password" was returned and
        // "emailLink" was not.
        if (list2.contains("emailLink") && list.contains("password") && !list.contains("emailLink")) {
            list3.add(0, "emailLink");
        }
        // A successful task whose returned methods are all unconfigured yields a failed task with
        // m44(3) instead of an empty list.
        if (task.isSuccessful() && list3.isEmpty() && !list.isEmpty()) {
            return Tasks.forException(new m44(3));
        }
        // The order of the three moves matters: "password" goes first, then "google.com" goes in
        // front of it, then "emailLink" goes to the end. Example: returned [password, google.com,
        // emailLink], all configured, builds [emailLink, google.com, password], and the moves give
        // [google.com, password, emailLink].
        reorderProvider(list3, "password", true);
        reorderProvider(list3, "google.com", true);
        reorderProvider(list3, "emailLink", false);
        return Tasks.forResult(list3);
    }

    /**
     * Kind 15 prints one "name: value" line per pair; with an odd length the last element is
     * dropped because n = length / 2. Example: ["a", "1", "b"] prints "a: 1\n". Other kinds use
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
        case 15: {
            // name/value pairs, one per line
            final StringBuilder sb = new StringBuilder();
            final String[] array = (String[])this.payload;
            final int n = array.length / 2;
            for (int i = 0; i < n; ++i) {
                final int n2 = i * 2;
                String s = null;
                String s2;
                if (n2 >= 0 && n2 < array.length) {
                    s2 = array[n2];
                }
                else {
                    s2 = null;
                }
                sb.append(s2);
                sb.append(": ");
                final int n3 = n2 + 1;
                if (n3 >= 0 && n3 < array.length) {
                    s = array[n3];
                }
                sb.append(s);
                sb.append("\n");
            }
            return sb.toString();
        }
        default: {
            return super.toString();
        }
        }
    }

    public void addQuadTo(float f, float f2) {
        ((ArrayList) this.payload).add(new ls7(f, f2));
    }

    /**
     * The window callback gets onMenuOpened with feature id 108 only for the root menu while E is
     * set, a callback exists and P is false. The method always returns true.
     */
    @Override
    public boolean v(final xn6 menu) {
        final i30 appCompatDelegateImpl = (i30) this.payload;
        if (menu == menu.l() && appCompatDelegateImpl.E) {
            final Window.Callback callback = appCompatDelegateImpl.l.getCallback();
            if (callback != null && !appCompatDelegateImpl.P) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Attached holders that are not o() and sit at or after positionStart get l(itemCount, false)
     * and set e0.e. Cached holders get the same call without the o() check. Both lists are handled
     * before requestLayout runs and h0 is set.
     */
    public void notifyItemRangeInserted(int positionStart, final int itemCount) {
        final es8 recyclerView = (NavigationMenuView) this.payload;
        for (int childCount = recyclerView.e.V(), i = 0; i < childCount; ++i) {
            final y17 holder = es8.G(recyclerView.e.U(i));
            if (holder != null && !holder.o() && holder.c >= positionStart) {
                holder.l(itemCount, false);
                recyclerView.e0.e = true;
            }
        }
        final ArrayList arrayList = (ArrayList) recyclerView.b.e;
        final int size = arrayList.size();
        int index = 0;
        while (index < size) {
            final y17 holder = (y17) arrayList.get(index);
            if (holder != null && holder.c >= positionStart) {
                holder.l(itemCount, false);
            }
            ++index;
        }
        recyclerView.requestLayout();
        recyclerView.h0 = true;
    }

    /**
     * The affected range is inclusive at both ends. The holder at fromPosition gets l(toPosition -
     * fromPosition); others in range get -1 when moving forward and +1 when moving backward.
     * Example: from 2 to 5 gives 3 to the holder at 2 and -1 to those at 3, 4 and 5. Cached
     * holders get the same offsets, but e0.e is set only for attached ones.
     */
    public void notifyItemMoved(final int fromPosition, final int toPosition) {
        final es8 recyclerView = (NavigationMenuView) this.payload;
        final int childCount = recyclerView.e.V();
        int start;
        int end;
        int offset;
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            offset = -1;
        }
        else {
            end = fromPosition;
            start = toPosition;
            offset = 1;
        }
        for (int i = 0; i < childCount; ++i) {
            final y17 holder = es8.G(recyclerView.e.U(i));
            if (holder != null) {
                final int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        holder.l(toPosition - fromPosition, false);
                    }
                    else {
                        holder.l(offset, false);
                    }
                    recyclerView.e0.e = true;
                }
            }
        }
        final ArrayList arrayList = (ArrayList) recyclerView.b.e;
        int cachedStart;
        int cachedEnd;
        int cachedOffset = -1;
        if (fromPosition < toPosition) {
            cachedStart = fromPosition;
            cachedEnd = toPosition;
        }
        else {
            cachedEnd = fromPosition;
            cachedStart = toPosition;
            cachedOffset = 1;
        }
        final int size = arrayList.size();
        for (int index = 0; index < size; ++index) {
            final y17 holder = (y17)arrayList.get(index);
            if (holder != null) {
                final int position = holder.c;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == fromPosition) {
                        holder.l(toPosition - fromPosition, false);
                    }
                    else {
                        holder.l(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.h0 = true;
    }

    /**
     * Shows 180 for any value whose magnitude exceeds 179.95 once the seek bar progress is past
     * 1800. It then sets the text, the progress from R(w, n), the enabled state (off while j is
     * set) and a ztb(2) call with the formatted rotation string. All of this is skipped when u is
     * null.
     */
    public void updateRotation(final float floatValue) {
        final UCropActivity uCropActivity = (UCropActivity)this.payload;
        final Bitmap.CompressFormat defaultFormat = UCropActivity.G;
        if (uCropActivity.u != null) {
            float n = floatValue;
            if (Math.abs(n) > 179.95f && uCropActivity.w.getProgress() > 1800) {
                n = 180.0f;
            }
            uCropActivity.u.setText(String.format(Locale.getDefault(), "", n));
            final SeekBar w = uCropActivity.w;
            w.setProgress(mivirio.cvbuilder.R(w, n));
            uCropActivity.w.setEnabled(!uCropActivity.j);
            final SeekBar w2 = uCropActivity.w;
            final String string = uCropActivity.getString(R.string.ucrop_rotation_value, new Object[] { n });
            final WeakHashMap viewMap = nub.a;
            final ztb delegate = new ztb(2);
            delegate.b(w2, string);
        }
    }
}
