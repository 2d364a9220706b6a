/*
 * Handles completion of an account-validation Task and applies the outcome to a shared
 * AccountRecoveryManager while holding the manager's lock. A result counts only if the generation
 * captured at construction still equals the manager's stateVersion. Success for the still-current
 * user clears the validation flag. A NamedPair failure, either for the current user or when there
 * is no current user, marks the user pending, persists recovery state, notifies and tries to
 * launch recovery. In every case the finally block releases the request's pending slot and
 * completes the completer's sink with Unit.
 */
package unnamed;

import kotlin.Unit;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.UUID;

public final class TaskCompletionListener implements OnCompleteListener {
   public final AccountRecoveryManager cache;
   public final long generation;
   public final Task task;
   public final CacheEntry request;
   public final TaskCompleter completer;

   public TaskCompletionListener(AccountRecoveryManager cache, long generation, Task task, CacheEntry request, TaskCompleter completer) {
      this.cache = cache;
      this.generation = generation;
      this.task = task;
      this.request = request;
      this.completer = completer;
   }

   @Override
   public final void onComplete(Task completedTask) {
      AccountRecoveryManager manager = this.cache;
      long generation = this.generation;
      Task task = this.task;
      CacheEntry request = this.request;
      TaskCompleter completer = this.completer;
      try {
         synchronized (manager) {
            // Results of an outdated generation are ignored.
            if (generation == manager.stateVersion) {
               CacheEntry current = manager.auth.getCurrentEntry();
               String currentUserId;
               if (current != null) {
                  currentUserId = current.getUserId();
               } else {
                  currentUserId = null;
               }
               // Success only counts if the entry being validated is still the manager's current
               // account.
               if (task.isSuccessful() && ObjectsUtil.areEqual(currentUserId, request.getUserId())) {
                  manager.validationRequired = false;
                  manager.updateValidation(request.getUserId(), true);
                  manager.notifyState();
               } else if (task.getException() instanceof NamedPair
                     && (ObjectsUtil.areEqual(currentUserId, request.getUserId()) || currentUserId == null)) {
                  manager.validationRequired = false;
                  manager.validationSkipped = false;
                  // prefsSynced is cleared only when the user id is newly added, so repeated
                  // failures for the same user don't mark prefs unsynced again.
                  if (manager.pendingUserIds.add(request.getUserId())) {
                     manager.prefsSynced = false;
                  }
                  CacheToken invalidated = manager.invalidatedState;
                  // A new random-UUID token is issued only when the existing one belongs to
                  // another user or is absent. Issuing it resets the persisted and launch flags,
                  // so recovery can be persisted and launched afresh.
                  if (!ObjectsUtil.areEqual(invalidated != null ? invalidated.getUserId() : null, request.getUserId())) {
                     manager.invalidatedState = new CacheToken(Objects.requireNonNull(request.getUserId()),
                           Objects.requireNonNull(UUID.randomUUID().toString()));
                     manager.recoveryPersisted = false;
                     manager.launchedActivity = null;
                     manager.recoveryLaunched = false;
                  }
                  manager.persistRecovery();
                  manager.notifyState();
                  manager.launchRecoveryIfReady();
               }
            }
         }
      } finally {
         synchronized (manager) {
            // Only drop the pending entry if it still belongs to this completer.
            if (manager.validationStates.get(request.getUserId()) == completer) {
               manager.validationStates.remove(request.getUserId());
            }
            // Completing the sink inside finally releases waiters even when the state update
            // throws.
            ResultSink sink = completer.getResult();
            Unit unit = Unit.INSTANCE;
            ((ResultSinkImpl) sink).complete(unit);
         }
      }
   }
}
