/*
 * Holds state for collecting timed entries: an id counter, an entry list that is sorted lazily,
 * and optional hooks for flushing, range selection and dispatch. Callers install onFlush,
 * scheduler and dispatcher. When a hook is null, the method that needs it does nothing, or returns
 * true in the case of compareRange. The list is sorted on the first request and sorted again only
 * if isSorted is set back to false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TimestampedCollector implements EventCollector {
   public final androidx.compose.runtime.MutableState scopeState$delegate;
   public final CallbackScope callbacks;
   public final AtomicLong idCounter;
   public final ArrayList entries = new ArrayList<>();
   public boolean isSorted;
   public FlushCallback onFlush;
   public ScopeScheduler scheduler;
   public EventDispatcher dispatcher;
   public TimeBound startPoint;
   public TimeBound leftBound;
   public TimeBound rightBound;
   public static final TimestampedCollectorCompanion Companion = new TimestampedCollectorCompanion(null);
   public static final ComparatorFunction ENTRY_ORDER;

   static {
      ENTRY_ORDER = new ComparatorFunction(4, new SortKeyBuilder(1), new SortKeyExtractor(14));
   }

   public TimestampedCollector(long startId) {
      this.callbacks = new CallbackScope();
      this.idCounter = new AtomicLong(startId);
      // Scope state starts at CallbackScopeDefaults.ZERO inside a Compose snapshot state, so
      // composition can observe reads made through getScopeState.
      this.scopeState$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CallbackScopeDefaults.ZERO);
   }

   public final CallbackScope getScopeState() {
      return (CallbackScope) this.scopeState$delegate.getValue();
   }

   // zero is never handed out as an id
   public final long nextId() {
      AtomicLong counter = this.idCounter;

      long id;
      do {
         // getAndIncrement keeps ids unique across threads. The loop skips 0, so a counter that
         // starts at 0 yields 1 first.
         id = counter.getAndIncrement();
      } while (id == 0L);

      return id;
   }

   public final boolean compareRange(EventScope scope, long start, long end, Listener callback, boolean inverted) {
      ScopeScheduler scheduler = this.scheduler;
      if (scheduler != null) {
         RangeSelector selector = scheduler.selector;
         // Both ends are converted to local positions, and inverted is set before updateRange
         // runs, so that call sees the new flag.
         long localStart = selector.toLocalPosition(scope, start);
         long localEnd = selector.toLocalPosition(scope, end);
         selector.setInverted(inverted);
         return selector.updateRange(localStart, localEnd, false, callback);
      }

      // With no scheduler, the call counts as successful.
      return true;
   }

   public final void flush() {
      FlushCallback onFlush = this.onFlush;
      if (onFlush != null) {
         onFlush.invoke();
      }
   }

   public final void dispatchEvent(EventScope scope, long time, Listener callback, boolean compare) {
      EventDispatcher dispatcher = this.dispatcher;
      if (dispatcher != null) {
         // The time value is wrapped in an OffsetFormatter before it is dispatched.
         dispatcher.dispatch(compare, scope, new OffsetFormatter(time), callback);
      }
   }

   public final ArrayList sortedEntries(EventScope scope) {
      // The sort uses the scope given on the first call; later calls with another scope get the
      // already sorted list.
      if (!this.isSorted) {
         ScopedComparator comparator = new ScopedComparator(scope, 8);
         ListSorting.sortWith(this.entries, new ComparatorAdapter(comparator, 3));
         this.isSorted = true;
      }

      // Returns the live list itself, so changes a caller makes show up in later calls.
      return this.entries;
   }
}
