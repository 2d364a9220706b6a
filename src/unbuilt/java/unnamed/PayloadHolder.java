/*
 * One final class whose int type tag and untyped payload field are set by whichever constructor
 * runs. After that, each method that reads payload casts it to the one shape it needs, so a holder
 * only supports the methods matching its constructor, and any other call fails on the cast.
 * Several jobs share the class: building a binary prefix-code tree, naming, finding and writing
 * network cache files, merging document changes and flushing pending document types as batched
 * SQL, a growable list of long timestamps, list-item animations, a remote service call and startup
 * report sending. getNetworkCacheDir supplies the directory for findCacheFile and writeToCache,
 * and cacheFileName is the naming rule both apply.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.NavigationMenuView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PayloadHolder implements ViewCommand, SuccessContinuation, Listener, GestureCallback, EventCallback, FloatSpecs, PairConsumer {
    public static final Object LOCK = new Object();
    /**
     * Its runtime class is fixed by the constructor or by setPayload, and each method that reads
     * it casts it to its own expected type.
     */
    public Object payload;
    /**
     * Only toString reads it, where 11 and 16 pick custom text; the constructors store values such
     * as 1, 9, 22, 23, 26 and 29.
     */
    public final int type;

    /**
     * Builds one SpringFloatSpec per entry of resolver, all sharing width and height, so that
     * get(index) can hand them back by position; an empty resolver yields an empty array.
     */
    public PayloadHolder(float width, float height, VectorValues resolver) {
       type = 26;
       int pointCount = resolver.size();
       SpringFloatSpec[] points = new SpringFloatSpec[pointCount];
       for (int i = 0; i < pointCount; i++) {
          points[i] = new SpringFloatSpec(width, height, resolver.get(i));
       }
       payload = points;
    }

    public PayloadHolder(int type) {
        this.type = type;
        // 9 gives the HashMap that mergeChange expects, 22 the ConcurrentHashMap that flushUpdates
        // drains, and any other value an empty root CodeNode for insertCode and insertNode.
        switch (type) {
            case 9:
            payload = new HashMap();
            return;
            case 22:
            payload = new ConcurrentHashMap();
            return;
            default: 
            payload = new CodeNode();
            return;
        }

    }

    /**
     * Leaves payload null, so setPayload or a direct field write must run before any method that
     * casts it.
     */
    public PayloadHolder(int type, boolean unused) {
        this.type = type;
    }

    public PayloadHolder(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Rejects a null keysetName with IllegalArgumentException before touching the context. A null
     * prefFileName selects the default shared preferences, otherwise the named file in mode 0, and
     * the manager becomes the payload that getKeysetHandle builds from.
     */
    public PayloadHolder(KeysetConfig config) {
        type = 1;
        Context context = (Context)config.context;
        String keysetName = (String)config.keysetName;
        String prefFileName = (String)config.prefFileName;
        if (keysetName != null) {
            context = context.getApplicationContext();
            if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit();
            } else {
                context.getSharedPreferences(prefFileName, 0).edit();
            }

            this.payload = (ViewBinder)config.manager;
        } else {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
    }

    /**
     * The client is not kept; only request is stored, for accept to write into the outgoing
     * parcel.
     */
    public PayloadHolder(ApiClient client, RequestData request) {
        this.type = 29;
        this.payload = request;
    }

   /**
    * Copies timestamps into a new GrowableLongList by inserting the whole copy at index size; null
    * input gives an empty list instead.
    */
   public PayloadHolder(long[] timestamps) {
      this.type = 23;
      GrowableLongList list;
      if (timestamps != null) {
         long[] copy = Arrays.copyOf(timestamps, timestamps.length);
         list = new GrowableLongList(copy.length);
         int start = list.size;
         if (start < 0) {
            Logger4.indexError("");
            throw null;
         }

         if (copy.length != 0) {
            int required = copy.length + start;
            long[] values = list.values;
            // Grows capacity to the larger of the needed size and one and a half times the old
            // one: 4 slots needing 10 become 10, and 8 slots needing 10 become 12.
            if (values.length < required) {
               values = Arrays.copyOf(values, Math.max(required, values.length * 3 / 2));
               list.values = values;
            }

            int end = list.size;
            // Moves any elements from start to end up by copy.length, and the new block is then
            // copied into the gap at start.
            if (start != end) {
               HexEncoder.copyInto(values, values, copy.length + start, start, end);
            }

            HexEncoder.copyInto(copy, values, start, 0, copy.length);
            list.size += copy.length;
         }
      } else {
         list = new GrowableLongList();
      }

      this.payload = list;
   }

    public static String cacheFileName(String url, CacheFileType fileType, boolean temporary) {
        String suffix = fileType.suffix;
        String extension = suffix;
        if (temporary) {
            extension = ".temp" + suffix;
        }

        url = url.replaceAll("\\W+", "");
        String name = url;
        if (url.length() > 242 - extension.length()) {
            MessageDigest digest = null;

            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without an MD5 provider, the stripped URL is cut to the limit instead of being
                // hashed.
                url = url.substring(0, 242 - extension.length());
                name = url;
            }

            if (digest != null) {
                // Hashes the stripped URL in the platform default encoding; each byte becomes two
                // lowercase hex digits.
                byte[] hash = digest.digest(url.getBytes());
                StringBuilder hex = new StringBuilder();

                for(int i = 0; i < hash.length; ++i) {
                    hex.append(String.format("%02x", hash[i]));
                }

                name = hex.toString();
            }
        }

        return "lottie_cache_" + name + extension;
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.payload;
        boolean handled;
        if (behavior.canSwipeDismissView(view)) {
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = behavior.swipeDirection;
            // Layout direction 1 is right-to-left. Direction 0 in RTL or 1 in LTR moves the view
            // left by its width, and every other case moves it right, e.g. LTR with direction 0
            // moves a 300-pixel view right by 300.
            int offset = direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth();

            WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            DismissListener listener = behavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

   @Override
   public void accept(Object client, Object completion) {
      try {
         BaseServiceClient serviceClient = (ServiceClient)client;
         TaskCompletionSource source = (TaskCompletionSource)completion;
         TaskResultCallback callback = new TaskResultCallback(1, source);
         BaseStub stub = (ServiceStub)serviceClient.getService();
         RequestData request = (RequestData)this.payload;
         Parcel data = stub.obtainData();
         int version = ParcelHelper.VERSION;
         data.writeStrongBinder(callback);
         ParcelHelper.writeParcelable(data, request);
         stub.transact(data, 1);
      } catch (Throwable thrown) {
         // Passes checked exceptions of the remote call on unchanged.
         throw rethrow(thrown);
      }
   }

    /**
     * Appends to the list made by the long[] constructor; any other payload fails on the cast.
     */
    public void addTimestamp(long value) {
        ((GrowableLongList)this.payload).add(value);
    }

    @Override
    public void dispatchEvent(ResultEvent event) {
        DispatchHolder holder = (DispatchHolder)this.payload;
        if (holder != null) {
            ((EventHandler)holder.secondary).invoke(event);
        }

    }

    // Folds a new change into the pending change for the same document.
    public void mergeChange(ViewChange change) {
        EvalContext view = change.view;
        DocKey key = view.key;
        HashMap changes = (HashMap)this.payload;
        ViewChange previous = (ViewChange)changes.get(key);
        // A first change for a document is stored as it is.
        if (previous == null) {
            changes.put(key, change);
        } else {
            ChangeType oldType = previous.document;
            ChangeType newType = change.document;
            ChangeType metadata = ChangeType.METADATA;
            ChangeType added = ChangeType.ADDED;
            ChangeType removed = ChangeType.REMOVED;
            ChangeType modified = ChangeType.MODIFIED;
            // An old METADATA followed by anything except ADDED is replaced outright by the new
            // change in the else branch; every other pair goes through the rules below.
            if (newType == added || oldType != metadata) {
                // A METADATA change keeps the pending type and only refreshes the view, unless the
                // pending type is REMOVED.
                if (newType == metadata && oldType != removed) {
                    changes.put(key, new ViewChange(oldType, view));
                    return;
                }

                if (newType == modified && oldType == modified) {
                    changes.put(key, new ViewChange(modified, view));
                    return;
                }

                // ADDED then MODIFIED is still an addition, now carrying the newer view.
                if (newType == modified && oldType == added) {
                    changes.put(key, new ViewChange(added, view));
                    return;
                }

                // ADDED then REMOVED cancels out, so nothing stays pending for the document.
                if (newType == removed && oldType == added) {
                    changes.remove(key);
                    return;
                }

                // MODIFIED then REMOVED is recorded as a removal that keeps the earlier change's
                // view.
                if (newType == removed && oldType == modified) {
                    EvalContext previousView = previous.view;
                    changes.put(key, new ViewChange(removed, previousView));
                    return;
                }

                // Any pair other than REMOVED then ADDED fails here, e.g. METADATA then ADDED,
                // REMOVED then METADATA, ADDED then ADDED or REMOVED then REMOVED.
                if (newType != added || oldType != removed) {
                    ByteStringUtils.fail("Unsupported combination of changes %s after %s", newType, oldType);
                    throw null;
                }

                // REMOVED then ADDED nets out as a modification.
                changes.put(key, new ViewChange(modified, view));
            } else {
                changes.put(key, change);
            }
        }

    }

    // Writes the pending document types in batched UPDATE statements until none are left.
    public void flushUpdates(SqlExecutor db) {
        // Each pass builds and runs one statement from entries it removes from the map, and the
        // loop stops at the first pass that finds nothing to write; entries added in the meantime
        // are picked up by later passes.
        while(true) {
            ConcurrentHashMap pending = (ConcurrentHashMap)this.payload;
            TaggedPair statement = null;
            if (!((AbstractMap)pending).isEmpty()) {
                ArrayList args = new ArrayList();
                StringBuilder cases = new StringBuilder();
                StringBuilder conditions = new StringBuilder();
                Iterator keys = ((AbstractMap)pending).keySet().iterator();

                int count = 0;
                // Four arguments per entry and a stop once 900 are queued cap a statement at 225
                // entries: 224 entries leave 896 arguments, and the 225th reaches 900.
                while (keys.hasNext() && args.size() < 900) {
                    ReadTimeKey key = (ReadTimeKey)keys.next();
                    // Removing each entry as it is read claims it for this statement; a null means
                    // the key is already gone, and it adds no arguments.
                    DocumentTypeEntry entry = (DocumentTypeEntry)pending.remove(key);
                    if (entry == null) {
                        continue;
                    }

                    count++;
                    args.add(key.path);
                    // Placeholders use the numbered ?N form, where N is the argument's 1-based
                    // position. The first entry matches on ?1 to ?3 and sets ?4, and the second
                    // uses ?5 to ?8.
                    int pathIndex = args.size();
                    args.add(key.seconds);
                    int secondsIndex = args.size();
                    args.add(key.nanos);
                    int nanosIndex = args.size();
                    args.add(entry.type);
                    int typeIndex = args.size();
                    cases.append(" WHEN path=?");
                    cases.append(pathIndex);
                    cases.append(" AND read_time_seconds=?").append(secondsIndex).append(" AND read_time_nanos=?").append(nanosIndex);
                    cases.append(" THEN ?");
                    cases.append(typeIndex);
                    if (conditions.length() > 0) {
                        conditions.append(" OR");
                    }

                    conditions.append(" (path=?").append(pathIndex).append(" AND read_time_seconds=?").append(secondsIndex);
                    conditions.append(" AND read_time_nanos=?");
                    conditions.append(nanosIndex);
                    conditions.append(')');
                }

                if (count != 0) {
                    // Every row the WHERE admits matches one WHEN, so it gets its own queued type;
                    // ELSE NULL could only reach rows outside the WHERE, which the update never
                    // touches.
                    String sql = "UPDATE remote_documents SET document_type = CASE" + cases + " ELSE NULL END WHERE"
                            + conditions;
                    statement = new TaggedPair(10, sql, args.toArray());
                }
            }

            if (statement == null) {
                return;
            }

            db.execute((String)statement.first, (Object[])statement.second);
        }
    }

    public BuiltResult buildResult() {
        return new BuiltResult((ResultBuilder)this.payload);
    }

    /**
     * Marks the pending entry cancelled before removing it from the registry. It then releases the
     * handle only when this call's removal returned an entry; an unknown key does nothing.
     */
    public void cancelPending(String key) {
        PendingRegistry registry = (PendingRegistry)((LazyValue)((ScopedProvider)this.payload).registryLazy).getValue();
        PendingEntry entry = (PendingEntry)registry.cache.get(key);
        if (entry != null) {
            entry.cancelled = true;
            entry = (PendingEntry)registry.cache.remove(key);
            if (entry != null) {
                entry.handle.release();
            }
        }

    }

    @Override
    public FloatSpec get(int index) {
        return ((SpringFloatSpec[])this.payload)[index];
    }

    // Walks the bits of the code from the highest one down, creating the missing nodes.
    public void insertCode(int length, int code, int value) {
        CodeNode node = (CodeNode)this.payload;

        for(int depth = 0; depth < length; ++depth) {
            boolean bit;
            // Reads bit length-1-depth, most significant first: length 3 and code 5 (binary 101)
            // walk one, zero, one, and the node created at depth 2 becomes a leaf holding value.
            if ((code >> length - 1 - depth & 1) == 1) {
                bit = true;
            } else {
                bit = false;
            }

            CodeNode next;
            if (bit) {
                next = node.one;
            } else {
                next = node.zero;
            }

            CodeNode child = next;
            if (next == null) {
                child = new CodeNode();
                if (depth == length - 1) {
                    child.value = value;
                    child.leaf = true;
                }

                // Each node created for code 0 is flagged zeroPath, so the all-zero path is marked
                // along its whole length.
                if (code == 0) {
                    child.zeroPath = true;
                }

                if (!bit) {
                    node.zero = child;
                } else {
                    node.one = child;
                }
            } else if (child.leaf) {
                Logger5.warn("node is leaf, no other following");
                return;
            }

            node = child;
        }

    }

    /**
     * Same walk for fixed 12-bit codes, bit 11 first, but the caller's leaf object itself is
     * linked at depth 11 instead of a fresh node. Its leaf flag and value are left as the caller
     * set them, and code 0x801 walks one, ten zeros, one.
     */
    public void insertNode(int code, CodeNode leaf) {
        CodeNode node = (CodeNode)this.payload;

        for(int depth = 0; depth < 12; ++depth) {
            boolean bit;
            if ((code >> 11 - depth & 1) == 1) {
                bit = true;
            } else {
                bit = false;
            }

            CodeNode child;
            if (bit) {
                child = node.one;
            } else {
                child = node.zero;
            }

            if (child == null) {
                CodeNode created = leaf;
                if (depth != 11) {
                    created = new CodeNode();
                }

                if (code == 0) {
                    created.zeroPath = true;
                }

                if (!bit) {
                    node.zero = created;
                } else {
                    node.one = created;
                }

                child = created;
            } else if (child.leaf) {
                Logger5.warn("node is leaf, no other following");
                return;
            }

            node = child;
        }

    }

    /**
     * Tries the non-temporary JSON, ZIP and GZIP names in that order and returns the first that
     * exists, or null; files still carrying writeToCache's temporary name are never matched.
     */
    public File findCacheFile(String url) {
        File file = new File(this.getNetworkCacheDir(), cacheFileName(url, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        } else {
            file = new File(this.getNetworkCacheDir(), cacheFileName(url, CacheFileType.ZIP, false));
            if (file.exists()) {
                return file;
            } else {
                file = new File(this.getNetworkCacheDir(), cacheFileName(url, CacheFileType.GZIP, false));
                return file.exists() ? file : null;
            }
        }
    }

    @Override
    public void onChanged() {
        DetailsScreen screen = (DetailsScreen)this.payload;
        String text = ((TextView)screen.careerField).getText().toString();
        DetailsViewModel viewModel = screen.viewModel;
        if (viewModel != null) {
            ObservableValue careerText = viewModel.careerText;
            if (careerText != null) {
                careerText.set(text);
            }
        }

    }

    /**
     * Turns start and end padding into a span from start to the viewport size minus end along the
     * state's axis. Axis ordinal 0 takes the low 32 bits of the packed size and ordinal 1 the high
     * 32 bits. With high 1080, low 1920, start 10 and end 20, ordinal 0 gives (10, 1900) and
     * ordinal 1 gives (10, 1060); any other ordinal goes to Unreachable.fail.
     */
    public FloatPoint convertOffset(CollectionScrollPadding padding) {
        float start = padding.start;
        float end = padding.end;
        ViewState state = (ViewState)this.payload;
        int ordinal = state.axis.ordinal();
        int size;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Unreachable.fail();
                return null;
            }

            long packed = state.viewportSize();
            SizeCompanion companion = PackedSize.COMPANION;
            size = (int)(packed >> 32);
        } else {
            long packed = state.viewportSize();
            SizeCompanion companion = PackedSize.COMPANION;
            size = (int)(packed & 4294967295L);
        }

        return new FloatPoint(start, (float)size - end);
    }

    /**
     * Wraps each item with the state's current axis, keeping their order; the initial capacity is
     * the collection's size, or 10 when items is not a Collection.
     */
    public ArrayList buildItemList() {
        ViewState state = (ViewState)this.payload;
        Iterable items = (Iterable)state.items;
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ItemInfo item = (ItemInfo)iterator.next();
            ScrollAxis axis = state.axis;
            result.add(new PositionedItem(item, axis));
        }

        return result;
    }

    /**
     * Only index 0 yields a view, a bare View on the host view's context; every other index
     * returns null.
     */
    public View createView(int index) {
        return index == 0 ? new View(((ViewSlot)this.payload).host.view.getContext()) : null;
    }

    @Override
    public void dispatchGesture(EventData event) {
        DispatchHolder holder = (DispatchHolder)this.payload;
        if (holder != null) {
            ((EventHandler)holder.primary).invoke(event);
        }

    }

    /**
     * For index 0 it flags the host dirty the first time only, because the slot's marked flag
     * stops later calls from setting it again.
     */
    public void onSelectionChanged(int index) {
        if (index == 0) {
            ViewSlot slot = (ViewSlot)this.payload;
            if (!slot.marked) {
                slot.host.dirty = true;
                slot.marked = true;
            }
        }

    }

    /**
     * Returns lottie_network_cache under the app cache directory, deleting a plain file of that
     * name first so the directory can be created in its place.
     */
    public File getNetworkCacheDir() {
        Context context = (Context)((DispatchWrapper)this.payload).target;
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Animates an item appearing. If it has a known earlier position that differs from the new
     * one, it becomes a move from before to after; otherwise the item is reset, made transparent
     * and queued to fade in. The animation runner is posted only when something was scheduled.
     */
    public void animateAddition(ItemHolder holder, ScrollPosition before, ScrollPosition after) {
       RecyclerListView list = (NavigationMenuView)this.payload;
       // Keeps the holder out of recycling while it animates.
       holder.setRecyclable(false);
       ItemMoveAnimator animator = (ItemMoveAnimator)list.itemAnimator;
       boolean scheduled;
       if (before != null && (before.first != after.first || before.second != after.second)) {
          scheduled = animator.animateMove(holder, before.first, before.second, after.first, after.second);
       } else {
          animator.resetAnimation(holder);
          holder.itemView.setAlpha(0.0F);
          animator.pendingAdditions.add(holder);
          scheduled = true;
       }

       if (scheduled) {
          list.postAnimationRunner();
       }
   }

   /**
    * Handles an item leaving its place: it is taken out of scrap and kept as an animating view,
    * and with no after position its current layout position is used as the target.
    */
   public void animateMove(ItemHolder holder, ScrollPosition before, ScrollPosition after) {
      RecyclerListView list = (NavigationMenuView)this.payload;
      list.recycler.unscrapView(holder);
      list.addAnimatingView(holder);
      holder.setRecyclable(false);
      ItemMoveAnimator animator = (ItemMoveAnimator)list.itemAnimator;
      int fromLeft = before.first;
      int fromTop = before.second;
      View itemView = holder.itemView;
      int toLeft;
      if (after == null) {
         toLeft = itemView.getLeft();
      } else {
         toLeft = after.first;
      }

      int toTop;
      if (after == null) {
         toTop = itemView.getTop();
      } else {
         toTop = after.second;
      }

      boolean scheduled;
      // A live item that moved is laid out at its target and then animated from its old spot; a
      // removed or unmoved item is queued in pendingRemovals instead.
      if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
         itemView.layout(toLeft, toTop, toLeft + itemView.getWidth(), toTop + itemView.getHeight());
         scheduled = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
      } else {
         animator.resetAnimation(holder);
         animator.pendingRemovals.add(holder);
         scheduled = true;
      }

      if (scheduled) {
         list.postAnimationRunner();
      }

   }

    @Override
    public Task then(Object settings) {
        StartupSettings appSettings = (StartupSettings)settings;
        ContextHolder holder = (ContextHolder)this.payload;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult((Object)null);
        } else {
            ReportController controller = (ReportController)holder.controller;
            EventFileFilter filter = ReportController.FILE_FILTER;
            controller.prepare();
            controller.reportUploader.sendReports(null, controller.worker.executor);
            controller.unsentReportsHandled.trySetResult((Object)null);
            return Tasks.forResult((Object)null);
        }
    }

    @Override
    public String toString() {
        switch(this.type) {
            case 11:
                return String.format("FeatureTable[lookupListIndiciesCount=%d]", ((int[])this.payload).length);
            case 16:
                return "NavControllerViewModel(provider=" + (ScopedProvider)this.payload + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Schedules a prefetch for each (item index, constraints) pair that the measured result lists
     * for index, and returns the handles in that order; with no result the list is empty. A null
     * action means no collection list is passed to the tasks.
     */
    public ArrayList measureChildren(int index, ScopedAction action) {
        ArrayList results = new ArrayList();
        ArrayList collected;
        if (action == null) {
            collected = null;
        } else {
            collected = new ArrayList();
        }

        SnapshotCompanion companion = StateSnapshot.COMPANION;
        PrefetchState state = (PrefetchState)this.payload;
        StateSnapshot current = companion.getCurrentThreadSnapshot();
        ReadObserver observer;
        if (current == null) {
            observer = null;
        } else {
            observer = current.readObserver();
        }

        // Reads below happen in a non-observable snapshot, so they register no state reads; the
        // finally block restores the previous snapshot and observer even if scheduling throws.
        StateSnapshot previous = companion.makeCurrentNonObservable(current);

        try {
            MeasureResultHolder result;
            // Uses the last measured result once one exists, otherwise forces the lazily computed
            // one, which may be null.
            if (state.hasMeasured) {
                result = state.lastResult;
            } else {
                result = (MeasureResultHolder)state.resultLazy.getValue();
            }

            if (result != null) {
                Ref.IntRef collector = new Ref.IntRef();
                collector.element = 1;
                List placeables = (List)result.placeables.invoke(index);
                int size = ((Collection)placeables).size();

                for(int i = 0; i < size; ++i) {
                    Pair pair = (Pair)placeables.get(i);
                    Prefetcher prefetcher = state.prefetcher;
                    int itemIndex = ((Number)pair.getFirst()).intValue();
                    long constraints = ((PackedConstraints)pair.getSecond()).value;
                    PrefetchStateCompanion stateCompanion = PrefetchState.COMPANION;
                    results.add(prefetcher.schedule(itemIndex, constraints, false, new SwitchTask(collected, collector, placeables, action, index, result)));
                }
            }
        } finally {
            companion.restoreNonObservable(current, previous, observer);
        }

        return results;
    }

    /**
     * Replaces the payload with a builder for buildResult, dropping whatever the holder held
     * before.
     */
    public void setPayload(ResultBuilder builder) {
        this.payload = builder;
    }

    /**
     * Copies only the first size slots, leaving spare capacity behind; an empty list gives null,
     * not an empty array.
     */
    public long[] toArray() {
        GrowableLongList list = (GrowableLongList)this.payload;
        int size = list.size;
        long[] result;
        if (size == 0) {
            result = null;
        } else {
            long[] copy = new long[size];
            long[] values = list.values;

            for(int i = 0; i < size; ++i) {
                copy[i] = values[i];
            }

            result = copy;
        }

        return result;
    }

    /**
     * Streams input in 1 KB chunks into a file under the temporary name, so findCacheFile cannot
     * see it yet, and returns that file. The output is closed before the input, and both are
     * closed even when a read or write throws.
     */
    public File writeToCache(String url, InputStream input, CacheFileType fileType) throws IOException {
        String fileName = cacheFileName(url, fileType, true);
        File file = new File(this.getNetworkCacheDir(), fileName);

        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];

                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }

        return file;
    }

    /**
     * Locks this holder and then the manager, so this build never overlaps other code holding the
     * manager's lock; a GeneralSecurityException from the build reaches the caller.
     */
    public synchronized TaggedHolder getKeysetHandle() throws GeneralSecurityException {
        ViewBinder manager = (ViewBinder)this.payload;
        TaggedHolder handle;
        synchronized (manager) {
            handle = TaggedHolder.of((KeysetProto)((KeysetBuilder)manager.keysetBuilder).build());
        }

        return handle;
    }

    /**
     * Throws its argument unchanged: the cast to T is erased, so a checked exception escapes
     * without being declared. It never returns, and the RuntimeException return type only lets
     * callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
