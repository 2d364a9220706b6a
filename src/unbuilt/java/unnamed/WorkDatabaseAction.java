/*
 * Bundles many one-argument callbacks into one class: the int kind chosen at construction selects
 * a branch of invoke, and each branch combines the stored string arg with the incoming object.
 * Branches set accessibility semantics on a receiver, run parameterized SQL against work tables
 * (lookups, existence checks, deletes, one full row load), compare strings or pair keys, resume
 * waiting completers, or add a request header. The constructor taking RequestDefaults fixes kind
 * 15, the other takes kind directly, and any kind outside 0 to 28 runs the state query. Every
 * branch casts p0 to the type it expects, so a kind paired with the wrong argument fails with
 * ClassCastException, which the catch passes on unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.customer.messaginginapp.gist.data.model.InboxMessage;
import io.customer.messaginginapp.inbox.data.InboxSelection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

public final class WorkDatabaseAction implements Mapper {
   /**
    * Selects the invoke branch: values 0 to 28 each have their own case, and any other value
    * reaches the workspec state query.
    */
   public final int kind;
   /**
    * The one string every branch uses, as the single SQL parameter, a semantics value, a header
    * value or a comparison operand.
    */
   public final String arg;

   /**
    * The RequestDefaults argument is not stored; only arg is kept, and kind is fixed at 15 so that
    * invoke adds the header.
    */
   public WorkDatabaseAction(RequestDefaults defaults, String arg) {
      this.kind = 15;
      this.arg = arg;
   }

   /**
    * Takes the branch number directly with no range check; invoke's default case handles any value
    * outside 0 to 28.
    */
   public WorkDatabaseAction(String str, int i) {
      this.kind = i;
      this.arg = str;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         switch(kind){
            case 0: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               // Sets an assertive live region plus a state description. Kinds 4 and 8 use a
               // polite region with a content description instead, and kind 22 uses a polite
               // region with a click action.
               InitInsets.setLiveRegion(receiver, LiveRegionModes.Companion.getAssertive_0phEisY());
               InitInsets.setStateDescription(receiver, arg);
               return Unit.INSTANCE;
            }
            case 1:
               InitInsets.setContentDescription((SemanticsReceiver)p0, arg);
               return Unit.INSTANCE;
            case 2: {
               com.segment.analytics.kotlin.core.a analytics = (com.segment.analytics.kotlin.core.a)p0;
               // The call on the receiver happens only when both the receiver and arg are
               // non-null; the result is the receiver, or null.
               if(analytics != null) {
                  if(arg != null) {
                     analytics.p(arg);
                  }
               } else {
                  analytics = null;
               }

               return analytics;
            }
            case 3:
               InitInsets.setContentDescription((SemanticsReceiver)p0, arg);
               return Unit.INSTANCE;
            case 4: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               InitInsets.setLiveRegion(receiver, LiveRegionModes.Companion.getPolite_0phEisY());
               InitInsets.setContentDescription(receiver, arg);
               return Unit.INSTANCE;
            }
            case 5: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               StyledText text = new StyledText(arg);
               PropertyRef[] properties = InitInsets.properties;
               // The text is set as a one-element list holding arg, and the node gets the button
               // role; kind 6 does exactly the same.
               receiver.set(SemanticsKeys.TEXT, Checks3.listOf(text));
               InitInsets.setRole(receiver, Roles.Companion.getButton_o7Vup1c());
               return Unit.INSTANCE;
            }
            case 6: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               StyledText text = new StyledText(arg);
               PropertyRef[] properties = InitInsets.properties;
               receiver.set(SemanticsKeys.TEXT, Checks3.listOf(text));
               InitInsets.setRole(receiver, Roles.Companion.getButton_o7Vup1c());
               return Unit.INSTANCE;
            }
            case 7:
               InitInsets.setStateDescription((SemanticsReceiver)p0, arg);
               return Unit.INSTANCE;
            case 8: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               InitInsets.setLiveRegion(receiver, LiveRegionModes.Companion.getPolite_0phEisY());
               InitInsets.setContentDescription(receiver, arg);
               return Unit.INSTANCE;
            }
            case 9:
               InitInsets.setStateDescription((SemanticsReceiver)p0, arg);
               return Unit.INSTANCE;
            case 10: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               // Lists every work_spec_id whose dependency row has arg as prerequisite; with no
               // matching rows the result is an empty list, never null.
               SupportSQLiteStatement statement = db.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

               ArrayList ids;
               try {
                  statement.bindText(1, arg);
                  ids = new ArrayList();

                  while(statement.step()) {
                     ids.add(statement.getText(0));
                  }
               } finally {
                  // Closing in finally releases the statement even when binding or stepping
                  // throws; every SQL branch uses this pattern.
                  statement.close();
               }

               return ids;
            }
            case 11: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               // COUNT(*)>0 yields one row holding 1 or 0, so the result is true exactly when some
               // dependency names arg as prerequisite; a missing row also gives false.
               SupportSQLiteStatement statement = db.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");

               boolean result;
               try {
                  statement.bindText(1, arg);
                  if(statement.step() && (int)statement.getLong(0) != 0) {
                     result = true;
                  } else {
                     result = false;
                  }
               } finally {
                  statement.close();
               }

               return result;
            }
            case 12: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               // The query yields 1 when none of arg's prerequisites is a workspec row whose state
               // is other than 2. Example: prerequisites P1 in state 2 and P2 in state 1 give
               // COUNT(*)=1, the comparison gives 0 and the result is false; with no dependency
               // rows the count is 0 and the result is true.
               SupportSQLiteStatement statement = db.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");

               boolean result;
               try {
                  statement.bindText(1, arg);
                  if(statement.step() && (int)statement.getLong(0) != 0) {
                     result = true;
                  } else {
                     result = false;
                  }
               } finally {
                  statement.close();
               }

               return result;
            }
            case 13: {
               Map.Entry entry = (Map.Entry)p0;
               entry.getClass();
               String uuid = (String)entry.getKey();
               TaskCompleter completer = (TaskCompleter)entry.getValue();
               // A completer is resumed with Unit only if it has no result yet and its key differs
               // from arg, so the entry keyed by arg is always left alone; the returned boolean
               // says whether this entry was resumed.
               boolean value = completer.result == null && !Intrinsics.areEqual(uuid, arg);
               if(value) {
                  ((ResultSinkImpl)completer.sink).resume(Unit.INSTANCE);
               }

               return value;
            }
            case 14: {
               Pair pair = (Pair)p0;
               int marker = CallFlags.marker;
               pair.getClass();
               // True when the pair's first component equals arg; Intrinsics.areEqual treats two
               // nulls as equal.
               return Boolean.valueOf(Intrinsics.areEqual(pair.first, arg));
            }
            case 15: {
               HttpRequestBuilder builder = (HttpRequestBuilder)p0;
               // The header is set before RequestDefaults.apply receives the same arg, and this
               // branch returns null rather than Unit.
               builder.header(RequestDefaults.HEADER, arg);
               RequestDefaults.apply(builder, arg);
               return null;
            }
            case 16: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               InitInsets.setContentDescription(receiver, arg);
               // Sets a content description with the image role. Kind 17 repeats this exactly, and
               // kinds 1, 3 and 19 set only the description.
               InitInsets.setRole(receiver, Roles.Companion.getImage_o7Vup1c());
               return Unit.INSTANCE;
            }
            case 17: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               InitInsets.setContentDescription(receiver, arg);
               InitInsets.setRole(receiver, Roles.Companion.getImage_o7Vup1c());
               return Unit.INSTANCE;
            }
            case 18:
               return InboxSelection.a(arg, (InboxMessage)p0);
            case 19:
               InitInsets.setContentDescription((SemanticsReceiver)p0, arg);
               return Unit.INSTANCE;
            case 20:
               ((Integer)p0).intValue();
               return arg;
            case 21:
               // A plain string equality test against arg, which tolerates null through
               // Intrinsics.areEqual.
               return Boolean.valueOf(Intrinsics.areEqual((String)p0, arg));
            case 22: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               InitInsets.setLiveRegion(receiver, LiveRegionModes.Companion.getPolite_0phEisY());
               LazyInitializer initializer = new LazyInitializer(14);
               // The click action has a null label, and its handler is a LazyInitializer built
               // with 14.
               receiver.set(ActionKeys.ON_CLICK, new LabeledAction(null, initializer));
               InitInsets.setStateDescription(receiver, arg);
               return Unit.INSTANCE;
            }
            case 23: {
               String other = (String)p0;
               other.getClass();
               String key;
               // When other fails isComplete, arg is prefixed to it; when it passes, a tie in
               // length keeps other. Example: arg "ab" and an incomplete other "c" give "abc",
               // while a complete "c" would return "ab".
               if(StringUtils2.isComplete(other)) {
                  // Keeps whichever of the two is longer.
                  if(other.length() >= arg.length()) {
                     key = other;
                  } else {
                     key = arg;
                  }
               } else {
                  key = arg.concat(other);
               }

               return key;
            }
            case 24: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               SupportSQLiteStatement statement = db.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");

               try {
                  statement.bindText(1, arg);
                  // step executes the DELETE, and its boolean result is ignored because a delete
                  // returns no rows.
                  statement.step();
               } finally {
                  statement.close();
               }

               return Unit.INSTANCE;
            }
            case 25: {
               SemanticsReceiver receiver = (SemanticsReceiver)p0;
               PropertyRef[] properties = InitInsets.properties;
               // Stores arg directly under the TAG key instead of going through an InitInsets
               // helper as the other semantics branches do.
               receiver.set(SemanticsKeys.TAG, arg);
               return Unit.INSTANCE;
            }
            case 26: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               // Collects every name row tied to the work_spec_id arg, in the order the query
               // returns them; the list is empty when there are none.
               SupportSQLiteStatement statement = db.prepare("SELECT name FROM workname WHERE work_spec_id=?");

               ArrayList names;
               try {
                  statement.bindText(1, arg);
                  names = new ArrayList();

                  while(statement.step()) {
                     names.add(statement.getText(0));
                  }
               } finally {
                  statement.close();
               }

               return names;
            }
            case 27: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               SupportSQLiteStatement statement = db.prepare("DELETE from WorkProgress where work_spec_id=?");

               try {
                  statement.bindText(1, arg);
                  // Follows the same delete pattern as kind 24, removing the WorkProgress rows for
                  // arg.
                  statement.step();
               } finally {
                  statement.close();
               }

               return Unit.INSTANCE;
            }
            case 28: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               SupportSQLiteStatement statement = db.prepare("SELECT * FROM workspec WHERE id=?");

               WorkSpec workSpec;
               try {
                  statement.bindText(1, arg);
                  // All 33 column indexes are looked up by name before stepping, so the mapping
                  // below does not depend on the column order of SELECT *.
                  int columnIndexOrThrow = Checks3.columnIndex(statement, "id");
                  int columnIndexOrThrow2 = Checks3.columnIndex(statement, "state");
                  int columnIndexOrThrow3 = Checks3.columnIndex(statement, "worker_class_name");
                  int columnIndexOrThrow4 = Checks3.columnIndex(statement, "input_merger_class_name");
                  int columnIndexOrThrow5 = Checks3.columnIndex(statement, "input");
                  int columnIndexOrThrow6 = Checks3.columnIndex(statement, "output");
                  int columnIndexOrThrow7 = Checks3.columnIndex(statement, "initial_delay");
                  int columnIndexOrThrow8 = Checks3.columnIndex(statement, "interval_duration");
                  int columnIndexOrThrow9 = Checks3.columnIndex(statement, "flex_duration");
                  int columnIndexOrThrow10 = Checks3.columnIndex(statement, "run_attempt_count");
                  int columnIndexOrThrow11 = Checks3.columnIndex(statement, "backoff_policy");
                  int columnIndexOrThrow12 = Checks3.columnIndex(statement, "backoff_delay_duration");
                  int columnIndexOrThrow13 = Checks3.columnIndex(statement, "last_enqueue_time");
                  int columnIndexOrThrow14 = Checks3.columnIndex(statement, "minimum_retention_duration");
                  int columnIndexOrThrow15 = Checks3.columnIndex(statement, "schedule_requested_at");
                  int columnIndexOrThrow16 = Checks3.columnIndex(statement, "run_in_foreground");
                  int columnIndexOrThrow17 = Checks3.columnIndex(statement, "out_of_quota_policy");
                  int columnIndexOrThrow18 = Checks3.columnIndex(statement, "period_count");
                  int columnIndexOrThrow19 = Checks3.columnIndex(statement, "generation");
                  int columnIndexOrThrow20 = Checks3.columnIndex(statement, "next_schedule_time_override");
                  int columnIndexOrThrow21 = Checks3.columnIndex(statement, "next_schedule_time_override_generation");
                  int columnIndexOrThrow22 = Checks3.columnIndex(statement, "stop_reason");
                  int columnIndexOrThrow23 = Checks3.columnIndex(statement, "trace_tag");
                  int columnIndexOrThrow24 = Checks3.columnIndex(statement, "backoff_on_system_interruptions");
                  int columnIndexOrThrow25 = Checks3.columnIndex(statement, "required_network_type");
                  int columnIndexOrThrow26 = Checks3.columnIndex(statement, "required_network_request");
                  int columnIndexOrThrow27 = Checks3.columnIndex(statement, "requires_charging");
                  int columnIndexOrThrow28 = Checks3.columnIndex(statement, "requires_device_idle");
                  int columnIndexOrThrow29 = Checks3.columnIndex(statement, "requires_battery_not_low");
                  int columnIndexOrThrow30 = Checks3.columnIndex(statement, "requires_storage_not_low");
                  int columnIndexOrThrow31 = Checks3.columnIndex(statement, "trigger_content_update_delay");
                  int columnIndexOrThrow32 = Checks3.columnIndex(statement, "trigger_max_content_delay");
                  int columnIndexOrThrow33 = Checks3.columnIndex(statement, "content_uri_triggers");
                  // Only the first row is read; when no row has this id, the result is null.
                  if(statement.step()) {
                     String id = statement.getText(columnIndexOrThrow);
                     WorkState state = WorkTypeConverters.intToState((int)statement.getLong(columnIndexOrThrow2));
                     String workerClassName = statement.getText(columnIndexOrThrow3);
                     String inputMergerClassName = statement.getText(columnIndexOrThrow4);
                     byte[] inputBlob = statement.getBlob(columnIndexOrThrow5);
                     WorkDataCompanion dataCompanion = WorkData.Companion;
                     // The input and output blobs are both decoded through the same WorkData
                     // companion.
                     WorkData input = dataCompanion.fromByteArray(inputBlob);
                     WorkData output = dataCompanion.fromByteArray(statement.getBlob(columnIndexOrThrow6));
                     long initialDelay = statement.getLong(columnIndexOrThrow7);
                     long intervalDuration = statement.getLong(columnIndexOrThrow8);
                     long flexDuration = statement.getLong(columnIndexOrThrow9);
                     int runAttemptCount = (int)statement.getLong(columnIndexOrThrow10);
                     BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int)statement.getLong(columnIndexOrThrow11));
                     long backoffDelayDuration = statement.getLong(columnIndexOrThrow12);
                     long lastEnqueueTime = statement.getLong(columnIndexOrThrow13);
                     long minimumRetentionDuration = statement.getLong(columnIndexOrThrow14);
                     long scheduleRequestedAt = statement.getLong(columnIndexOrThrow15);
                     // Boolean columns are stored as integers, and any nonzero value reads as
                     // true.
                     boolean runInForeground = (int)statement.getLong(columnIndexOrThrow16) != 0;
                     QuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int)statement.getLong(columnIndexOrThrow17));
                     int periodCount = (int)statement.getLong(columnIndexOrThrow18);
                     int generation = (int)statement.getLong(columnIndexOrThrow19);
                     long nextScheduleTimeOverride = statement.getLong(columnIndexOrThrow20);
                     int nextScheduleTimeOverrideGeneration = (int)statement.getLong(columnIndexOrThrow21);
                     int stopReason = (int)statement.getLong(columnIndexOrThrow22);
                     String traceTag;
                     // trace_tag and backoff_on_system_interruptions are the only columns checked
                     // for NULL, and they map to null instead of a default value.
                     if(statement.isNull(columnIndexOrThrow23)) {
                        traceTag = null;
                     } else {
                        traceTag = statement.getText(columnIndexOrThrow23);
                     }

                     Integer interruptionsValue;
                     if(statement.isNull(columnIndexOrThrow24)) {
                        interruptionsValue = null;
                     } else {
                        interruptionsValue = Integer.valueOf((int)statement.getLong(columnIndexOrThrow24));
                     }

                     Boolean backoffOnSystemInterruptions;
                     if(interruptionsValue != null) {
                        // Example: a stored 0 gives FALSE, 5 gives TRUE and NULL stays null.
                        backoffOnSystemInterruptions = Boolean.valueOf(interruptionsValue.intValue() != 0);
                     } else {
                        backoffOnSystemInterruptions = null;
                     }

                     // State, backoff policy, quota policy and network type are stored as ints and
                     // converted back through WorkTypeConverters; the network request and the URI
                     // triggers come from blobs.
                     NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int)statement.getLong(columnIndexOrThrow25));
                     NetworkRequestSpec requiredNetworkRequest = WorkTypeConverters.byteArrayToNetworkRequest(statement.getBlob(columnIndexOrThrow26));
                     boolean requiresCharging = (int)statement.getLong(columnIndexOrThrow27) != 0;
                     boolean requiresDeviceIdle = (int)statement.getLong(columnIndexOrThrow28) != 0;
                     boolean requiresBatteryNotLow = (int)statement.getLong(columnIndexOrThrow29) != 0;
                     boolean requiresStorageNotLow = (int)statement.getLong(columnIndexOrThrow30) != 0;
                     long triggerContentUpdateDelay = statement.getLong(columnIndexOrThrow31);
                     long triggerMaxContentDelay = statement.getLong(columnIndexOrThrow32);
                     LinkedHashSet contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(columnIndexOrThrow33));
                     // The nine constraint columns are gathered into one WorkConstraints, which
                     // the WorkSpec takes in place of those separate fields.
                     WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                     workSpec = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                  } else {
                     workSpec = null;
                  }
               } finally {
                  statement.close();
               }

               return workSpec;
            }
            default: {
               SupportSQLiteDatabase db = (SupportSQLiteDatabase)p0;
               db.getClass();
               // Returns the state of workspec arg, or null when no such row exists or its state
               // column is NULL.
               SupportSQLiteStatement statement = db.prepare("SELECT state FROM workspec WHERE id=?");

               try {
                  statement.bindText(1, arg);
                  if(statement.step()) {
                     Integer stateValue;
                     if(statement.isNull(0)) {
                        stateValue = null;
                     } else {
                        stateValue = Integer.valueOf((int)statement.getLong(0));
                     }

                     if(stateValue != null) {
                        return WorkTypeConverters.intToState(stateValue.intValue());
                     }
                  }

                  // Returning inside try still runs the finally block, so the statement is closed
                  // on every path.
                  return null;
               } finally {
                  statement.close();
               }
            }
         }
      } catch(Throwable thrown) {
         // Every throwable from a branch is rethrown unchanged by rethrow, which never returns;
         // the leading throw only gives the method a valid ending without a return.
         throw rethrow(thrown);
      }
   }

   // Lets checked exceptions from the statement calls pass through without being declared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
