/*
 * Links a work database to an invalidation tracker. The tracker is built over the given table maps
 * and names, with a bound reference to a method named notifyInvalidatedObservers for reporting
 * changed tables. A callback object is attached to the tracker only after every field is set.
 * runInTransaction asks the tracker to refresh unless the database is in legacy mode and not open,
 * and passes a suspended result straight back.
 */
package unnamed;

import kotlin.Unit;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class WorkDatabaseObserver {
   public final WorkDatabase_Impl database;
   public final InvalidationCore tracker;
   public final LinkedHashMap observerMap;
   public final ReentrantLock lock;
   public final ValueProviderFactory clearAction;
   public final ValueProviderFactory notifyAction;
   public final Object trackerLock;

   static {
      new ObserverCompanion(null);
   }

   public WorkDatabaseObserver(WorkDatabase_Impl database, LinkedHashMap tableMap, LinkedHashMap otherTableMap, String... tableNames) {
      this.database = database;
      this.tracker = new InvalidationCore(database, tableMap, otherTableMap, tableNames, database.j,
            new BoundMethodReference(1, this, WorkDatabaseObserver.class, "notifyInvalidatedObservers",
                  "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 4));
      this.observerMap = new LinkedHashMap<>();
      this.lock = new ReentrantLock();
      this.clearAction = new ValueProviderFactory(this, 7);
      this.notifyAction = new ValueProviderFactory(this, 8);
      Collections.newSetFromMap(new IdentityHashMap<>());
      this.trackerLock = new Object();
      // Attached last, so the tracker receives its callback only after the map, lock and actions
      // exist.
      this.tracker.callback = new ObserverCallback(this, 14);
   }

   public final Object runInTransaction(kotlin.coroutines.Continuation continuation) {
      DatabaseBase db = this.database;
      // A legacy-mode database that is not open skips the refresh and returns Unit at once.
      if (!db.isLegacyMode() || db.isOpen()) {
         Object result = this.tracker.refresh(continuation);
         // COROUTINE_SUSPENDED means the refresh will resume the continuation later, so it has to
         // be returned to the caller unchanged.
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }
}
