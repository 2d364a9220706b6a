/*
 * Dispatches many one-argument callbacks through one class. invoke switches on caseIndex, casts
 * receiver and value to the types that case expects, then either changes receiver state (returning
 * Unit) or returns a looked-up value (cases 20, 28 and default). Most state changes read a
 * StateCell, build a copy and retry compareAndSet until no other writer got in between. Cases 11
 * to 14 also hold the view model's stateLock and skip the write when the new value equals the
 * stored one. Any throwable raised in a case leaves through rethrow unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Map;
import java.util.Set;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

/**
 * One class backs many callbacks. caseIndex picks the body invoke runs, and receiver must have the
 * type that case casts it to, or invoke throws ClassCastException.
 */
public final class ReceiverFunctionRef extends FunctionRefBase implements Mapper {
  /**
   * Set once by a constructor and never reassigned, so each instance always runs the same branch.
   * Values 0 to 28 each have their own branch; anything else falls to default.
   */
  public final int caseIndex;

  /**
   * The base constructor takes its arguments in a different order (argCount, flags, owner,
   * receiver, name, signature), so a change to either parameter list must keep this mapping.
   */
  public ReceiverFunctionRef(int argCount, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
    super(argCount, flags, owner, receiver, name, signature);
    this.caseIndex = caseIndex;
  }

  /**
   * Always uses case 10, which passes a Throwable to the JobHandle's onCancelled.
   */
  public ReceiverFunctionRef(Object receiver) {
    // The signature describes a one-argument void method taking a Throwable, which matches the
    // cast and call in case 10.
    super(1, 0, JobHandle.class, receiver, "invoke", "invoke(Ljava/lang/Throwable;)V");
    this.caseIndex = 10;
  }

  /**
   * The value's type depends on the case. Any index other than 0 to 28 runs the default branch.
   */
  @Override
  public final Object invoke(Object value) {
    // The try wraps the whole switch, so ClassCastException and NullPointerException from the
    // casts and null checks also go through rethrow.
    try {
      switch (this.caseIndex) {
        case 0: {
          // A value of the wrong type fails here with ClassCastException, before the null check on
          // the next line runs.
          String selectedJobId = (String) value;
          // getClass() serves as a null check, so a null id throws NullPointerException.
          selectedJobId.getClass();
          // The receiver gets the same getClass null check, so a null receiver throws before
          // anything is logged or recorded.
          ExamplesViewModel viewModel = (ExamplesViewModel) this.receiver;
          viewModel.getClass();
          // Blank ids are ignored entirely: nothing is logged and nothing is recorded.
          String sanitizedJobId = StringUtils2.trim(selectedJobId).toString();
          if (sanitizedJobId.length() != 0) {
            ((AnalyticsLogger) viewModel.sectionLabelState.getValue()).logEvent(R.string.analysis_event_job_search_ad_clicked, null);
            SettingsRepositoryState repository = viewModel.getRepository();
            repository.getClass();
            // The trimmed id is stored, so " abc " and "abc" record the same job. Unlike case 16,
            // the returned value is ignored and no UI state changes.
            repository.recordViewedJob(sanitizedJobId);
          }
          return Unit.INSTANCE;
        }
        case 1: {
          String companyId = (String) value;
          companyId.getClass();
          ExamplesViewModel viewModel = (ExamplesViewModel) this.receiver;
          viewModel.getClass();
          // Only the company name is set from the value; the other copy arguments are constants
          // and are the same on every retry.
          StateCell mutableStateFlow = viewModel.uiState;
          Object currentState;
          ExamplesUiState updatedPublisherName;
          // Retries until compareAndSet succeeds, so a concurrent update is built on rather than
          // overwritten. The copy may run more than once.
          do {
            currentState = mutableStateFlow.getValue();
            ExamplesUiState currentUiState = (ExamplesUiState) currentState;
            // The company name keeps at most 80 characters, so a 100-character name loses its last
            // 20.
            updatedPublisherName = ExamplesUiState.copy(
                currentUiState, null, false, false, false,
                StringUtils2.take(80, companyId),
                null, null, null, false, 0, null, 3919
            );
          } while (!mutableStateFlow.compareAndSet(currentState, updatedPublisherName));

          return Unit.INSTANCE;
        }
        case 2: {
          // Turns a function-call timeout into one error report; the value must be a
          // FirebaseFunctionCallTimeoutException.
          FirebaseFunctionCallTimeoutException exception = (FirebaseFunctionCallTimeoutException) value;
          exception.getClass();
          ((TimeoutCaller) this.receiver).getClass();
          String functionName = exception.functionName;
          Pair2 namePair = new Pair2("function_name", functionName);
          String requestOrigin = exception.requestOrigin;
          Pair2 originPair = new Pair2("function_request_origin", requestOrigin);
          String timeoutSource = exception.timeoutSource;
          Pair2 sourcePair = new Pair2("function_timeout_source", timeoutSource);
          // elapsedMillis is sent as text so that every additional-info value is a string or the
          // online flag.
          String elapsedMillis = String.valueOf(exception.elapsedMillis);
          Pair2 elapsedPair = new Pair2("function_elapsed_ms", elapsedMillis);
          long timeoutMillis = exception.timeoutMillis;
          String timeoutText = String.valueOf(timeoutMillis);
          Pair2 timeoutPair = new Pair2("function_timeout_ms", timeoutText);
          Object onlineState;
          // A failing network check is reported as "unavailable", so the timeout report still goes
          // out.
          try {
            // The result of the network check becomes "true" or "false" text; a throwable from the
            // check or from getAppContext is caught and kept as a Failure.
            onlineState = String.valueOf(
                AppContextUtils.isUnmeteredNetworkAvailable(MyApplication.companion.getAppContext()));
          } catch (Throwable e) {
            onlineState = new Failure(e);
          }
          // A Failure becomes "unavailable". For example, if the check throws a SecurityException,
          // function_online_at_timeout is "unavailable" and the report continues.
          Object onlineValue = onlineState instanceof Failure ? "unavailable" : onlineState;
          // Six entries go into the additional info: name, origin, timeout source, elapsed time,
          // timeout and online state.
          Map additionalInfo = MapFactory.fromPairs(
              namePair,
              originPair,
              sourcePair,
              elapsedPair,
              timeoutPair,
              new Pair2("function_online_at_timeout", onlineValue)
          );
          // timeoutMillis goes in as a long here but as text in the additional info.
          ErrorReporter2.recordUnexpected(
              "FirebaseFunctionsCall.callWithTimeout",
              "function_call_timeout",
              exception,
              MapFactory.fromPairs(
                  new Pair2("functionName", functionName),
                  new Pair2("timeoutMillis", timeoutMillis)
              ),
              additionalInfo
          );
          return Unit.INSTANCE;
        }
        case 3: {
          String tabName = (String) value;
          tabName.getClass();
          HostedCvViewModel viewModel = (HostedCvViewModel) this.receiver;
          viewModel.getClass();
          // The reset below touches only cvState; tabName is a separate cell and is written after
          // the loop.
          StateCell mutableStateFlow = viewModel.cvState;
          Object currentState;
          HostedCvUiState updatedProfile;
          do {
            currentState = mutableStateFlow.getValue();
            // Flags are reset before validation, so even a rejected tab name clears them.
            updatedProfile = HostedCvUiState.copy(
                (HostedCvUiState) currentState, false, false, false, false, false, false, 61
            );
          } while (!mutableStateFlow.compareAndSet(currentState, updatedProfile));
          // Allows only ASCII letters, digits, underscore and hyphen. "cv-2" passes, "my cv" does
          // not, and the empty string passes.
          if (new Pattern2("^[a-zA-Z0-9_-]*$").matches(tabName)) {
            // A rejected name leaves the previous tabName as it was, while the flags above have
            // already been reset.
            viewModel.tabName.setValue(tabName);
          }
          return Unit.INSTANCE;
        }
        case 4: {
          // Unboxing throws NullPointerException on a null flag.
          boolean isSaving = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setSaving(isSaving);
          return Unit.INSTANCE;
        }
        case 5: {
          boolean isPublishing = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setPublishing(isPublishing);
          return Unit.INSTANCE;
        }
        case 6: {
          boolean isPublished = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setPublished(isPublished);
          return Unit.INSTANCE;
        }
        case 7: {
          boolean isDeleting = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setSaving(isDeleting);
          return Unit.INSTANCE;
        }
        case 8: {
          boolean isDeletionPending = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setPublishing(isDeletionPending);
          return Unit.INSTANCE;
        }
        case 9: {
          boolean isDeleted = (Boolean) value;
          ((HostedCvViewModel) this.receiver).setPublished(isDeleted);
          return Unit.INSTANCE;
        }
        case 10: {
          Throwable cause = (Throwable) value;
          ((JobHandle) this.receiver).onCancelled(cause);
          return Unit.INSTANCE;
        }
        case 11: {
          String minSalary = (String) value;
          minSalary.getClass();
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          viewModel.getClass();
          // Truncation comes before the comparison, so a 60-character value whose first 50
          // characters match the stored one changes nothing.
          String filteredSalary = StringUtils2.take(50, minSalary);
          // The lock and the equality check skip writing a state when the value is unchanged.
          synchronized (viewModel.stateLock) {
            // This check and the write below happen under the same lock, so two callers cannot
            // both see a stale value and both write.
            if (!filteredSalary.equals(((JobSearchCriteria) viewModel.criteriaState.getValue()).minSalary)) {
              StateCell mutableStateFlow = viewModel.criteriaState;
              Object currentState;
              JobSearchCriteria updatedCriteria;
              do {
                currentState = mutableStateFlow.getValue();
                JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
                // The min-salary error is cleared when the new value is not blank and kept when it
                // is. "30000" clears it, while an empty string leaves it unchanged.
                updatedCriteria = JobSearchCriteria.copy(
                    currentCriteria, null, false, filteredSalary, null,
                    null, null,
                    !StringUtils2.isBlank(filteredSalary) ? false : currentCriteria.minSalaryError,
                    false, false, false, null, null, false, false, 131003
                );
              } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
            }
          }
          return Unit.INSTANCE;
        }
        case 12: {
          String maxSalary = (String) value;
          maxSalary.getClass();
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          viewModel.getClass();
          // Same 50-character limit as case 11, compared with maxSalary instead of minSalary.
          String filteredSalary = StringUtils2.take(50, maxSalary);
          synchronized (viewModel.stateLock) {
            if (!filteredSalary.equals(((JobSearchCriteria) viewModel.criteriaState.getValue()).maxSalary)) {
              StateCell mutableStateFlow = viewModel.criteriaState;
              Object currentState;
              JobSearchCriteria updatedCriteria;
              do {
                currentState = mutableStateFlow.getValue();
                JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
                // The max-salary error follows the same rule as case 11: a non-blank value clears
                // it and a blank one keeps it.
                updatedCriteria = JobSearchCriteria.copy(
                    currentCriteria, null, false, null, filteredSalary,
                    null, null, false,
                    !StringUtils2.isBlank(filteredSalary) ? false : currentCriteria.maxSalaryError,
                    false, false, null, null, false, false, 130935
                );
              } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
            }
          }
          return Unit.INSTANCE;
        }
        case 13: {
          String distance = (String) value;
          distance.getClass();
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          viewModel.getClass();
          // Keeps digits only, then at most three: "12a345" becomes "123". Character.isDigit also
          // admits non-ASCII digits.
          StringBuilder filteredDistance = new StringBuilder();
          int length = distance.length();
          for (int i = 0; i < length; i++) {
            char c = distance.charAt(i);
            if (Character.isDigit(c)) {
              ((Appendable) filteredDistance).append(c);
            }
          }
          // With "98765" the digits are kept in order and cut to "987"; with "abc" the result is
          // the empty string.
          String digitsOnly = StringUtils2.take(3, filteredDistance.toString());
          synchronized (viewModel.stateLock) {
            if (!digitsOnly.equals(((JobSearchCriteria) viewModel.criteriaState.getValue()).distance)) {
              StateCell mutableStateFlow = viewModel.criteriaState;
              Object currentState;
              JobSearchCriteria updatedCriteria;
              do {
                currentState = mutableStateFlow.getValue();
                JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
                // The distance error is kept only when the digits are non-blank and
                // parsePositiveInt returns null; otherwise it is cleared. The empty string, for
                // example, always clears it.
                updatedCriteria = JobSearchCriteria.copy(
                    currentCriteria, null, false, null, null, digitsOnly,
                    null, false, false,
                    !StringUtils2.isBlank(digitsOnly) && JobSearchViewModel.parsePositiveInt(digitsOnly) == null
                        ? currentCriteria.distanceError
                        : false,
                    false, null, null, false, false, 130799
                );
              } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
            }
          }
          return Unit.INSTANCE;
        }
        case 14: {
          JobCountry selectedCountry = (JobCountry) value;
          selectedCountry.getClass();
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          viewModel.getClass();
          synchronized (viewModel.stateLock) {
            // Compared by reference, so only a different instance triggers an update.
            if (selectedCountry != ((JobSearchCriteria) viewModel.criteriaState.getValue()).country) {
              StateCell mutableStateFlow = viewModel.criteriaState;
              Object currentState;
              JobSearchCriteria updatedCriteria;
              do {
                currentState = mutableStateFlow.getValue();
                JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
                // Only the country changes. No text is trimmed or truncated, because the value is
                // already a JobCountry.
                updatedCriteria = JobSearchCriteria.copy(
                    currentCriteria, null, false, null, null, null,
                    selectedCountry, false, false, false, false, null,
                    null, false, false, 130527
                );
              } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
            }
          }
          return Unit.INSTANCE;
        }
        case 15: {
          // Unlike the other criteria cases, this runs outside stateLock and always writes.
          JobCity selectedCity = (JobCity) value;
          // Neither value nor receiver is null-checked, so a null city is passed on unchanged and
          // a null receiver throws NullPointerException on the next line.
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          StateCell mutableStateFlow = viewModel.criteriaState;
          Object currentState;
          JobSearchCriteria updatedCriteria;
          do {
            currentState = mutableStateFlow.getValue();
            JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
            // Phase resets to INITIAL. The city passed is selectedCity only when cityCache is
            // true, otherwise null.
            updatedCriteria = JobSearchCriteria.copy(
                currentCriteria, SearchPhase.INITIAL, false, null, null, null, null, false,
                false, false, false,
                ((Boolean) viewModel.cityCache.getValue()).booleanValue() ? selectedCity : null,
                null, false, false, 130046
            );
          } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
          return Unit.INSTANCE;
        }
        case 16: {
          String selectedJobId = (String) value;
          selectedJobId.getClass();
          JobSearchViewModel viewModel = (JobSearchViewModel) this.receiver;
          viewModel.getClass();
          // Trimming and the blank check match case 0, but logging goes through storageRepository
          // and the id is recorded through dependencies.
          String sanitizedJobId = StringUtils2.trim(selectedJobId).toString();
          if (sanitizedJobId.length() != 0) {
            viewModel.storageRepository.logEvent(R.string.analysis_event_job_search_ad_clicked, null);
            SettingsRepositoryState repository = viewModel.dependencies;
            repository.getClass();
            // The viewed set becomes whatever recordViewedJob returns, copied into a set.
            Set viewedJobs = CollectionUtils.toSet(repository.recordViewedJob(sanitizedJobId));
            // recordViewedJob runs once, outside the retry loop; a retry reuses the same
            // viewedJobs set instead of recording the job again.
            StateCell mutableStateFlow = viewModel.criteriaState;
            Object currentState;
            JobSearchCriteria updatedCriteria;
            do {
              currentState = mutableStateFlow.getValue();
              JobSearchCriteria currentCriteria = (JobSearchCriteria) currentState;
              updatedCriteria = JobSearchCriteria.copy(
                  currentCriteria, null, false, null, null, null, null, false,
                  false, false, false, null, viewedJobs, false, false, 129023
              );
            } while (!mutableStateFlow.compareAndSet(currentState, updatedCriteria));
          }
          return Unit.INSTANCE;
        }
        case 17: {
          UiEvent event = (UiEvent) value;
          event.getClass();
          EventController viewModel = (EventController) this.receiver;
          viewModel.getClass();
          // Events of any other type are ignored.
          if (event instanceof PrimaryUiEvent) {
            // The checks run in order, so an event that is both a PrimaryUiEvent and a
            // SecondaryUiEvent takes this branch.
            viewModel.dispatch.invoke(new MultiLambda(2, viewModel, event));
          } else if (event instanceof SecondaryUiEvent) {
            // The result of get is discarded; this branch changes nothing else shown here.
            viewModel.pending.get();
          }
          return Unit.INSTANCE;
        }
        case 18: {
          Function0 sink = (Function0) value;
          sink.getClass();
          EventSink eventSink = (EventSink) this.receiver;
          // Cases 18 and 19 have the same body: a non-null Function0 is handed to the receiver's
          // submit.
          eventSink.submit(sink);
          return Unit.INSTANCE;
        }
        case 19: {
          Function0 sink = (Function0) value;
          sink.getClass();
          ((EventSink) this.receiver).submit(sink);
          return Unit.INSTANCE;
        }
        case 20: {
          // The value must be a non-null String; this case returns a result instead of Unit.
          String sslSession = (String) value;
          sslSession.getClass();
          TokenStore holder = (TokenStore) this.receiver;
          holder.getClass();
          // Reads the stored value under the access-token key derived from the string.
          return holder.read(TokenStore.keys.accessTokenKey(sslSession));
        }
        case 21: {
          // Any Number is accepted and narrowed to long.
          long sessionId = ((Number) value).longValue();
          ReorderSectionsViewModel viewModel = (ReorderSectionsViewModel) this.receiver;
          StateCell mutableStateFlow = viewModel.uiState;
          Object currentState;
          ReorderUiState currentUiState;
          ReorderUiState updatedUiState;
          do {
            currentState = mutableStateFlow.getValue();
            currentUiState = (ReorderUiState) currentState;
            // draftId is a boxed Long and may be null; the null test comes first, so comparing it
            // with the primitive sessionId never unboxes a null.
            Long draftId = currentUiState.draftId;
            updatedUiState = currentUiState;
            // Only a matching draft id changes state; otherwise the current state is written back
            // unchanged.
            if (draftId != null && draftId == sessionId) {
              updatedUiState = ReorderUiState.copy(
                  currentUiState, false, false, null, false, null, null, false, 191
              );
            }
          } while (!mutableStateFlow.compareAndSet(currentState, updatedUiState));
          return Unit.INSTANCE;
        }
        case 22: {
          String firstName = (String) value;
          firstName.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          // First name, last name, email and phone are capped at 100 characters; address is not
          // truncated.
          String validatedFirstName = StringUtils2.take(100, firstName);
          // Setting the cell replaces the whole first name, so a 120-character input is stored as
          // its first 100 characters.
          viewModel.firstName.setValue(validatedFirstName);
          return Unit.INSTANCE;
        }
        case 23: {
          String lastName = (String) value;
          lastName.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          String validatedLastName = StringUtils2.take(100, lastName);
          viewModel.lastName.setValue(validatedLastName);
          return Unit.INSTANCE;
        }
        case 24: {
          String email = (String) value;
          email.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          String validatedEmail = StringUtils2.take(100, email);
          viewModel.email.setValue(validatedEmail);
          return Unit.INSTANCE;
        }
        case 25: {
          String phoneNumber = (String) value;
          phoneNumber.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          String validatedPhone = StringUtils2.take(100, phoneNumber);
          viewModel.phone.setValue(validatedPhone);
          return Unit.INSTANCE;
        }
        case 26: {
          String address = (String) value;
          address.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          // The address is stored exactly as given, with no trimming or length limit.
          viewModel.address.setValue(address);
          return Unit.INSTANCE;
        }
        case 27: {
          ResignationTone resignationTone = (ResignationTone) value;
          resignationTone.getClass();
          CvEditorViewModel viewModel = (CvEditorViewModel) this.receiver;
          viewModel.getClass();
          // The tone is stored in the level cell after a null check, with no further validation.
          viewModel.level.setValue(resignationTone);
          return Unit.INSTANCE;
        }
        case 28: {
          // intValue narrows: a Long of 4294967297 becomes 1, so the lookup uses page index 1.
          int pageIndex = ((Number) value).intValue();
          // Returns itemAt's result directly; the receiver must be a CvDataProvider.
          return ((CvDataProvider) this.receiver).itemAt(pageIndex);
        }
        // Covers index 29 and every unlisted index. The value must be a Number.
        default: {
          // Narrows like case 28, but returns the key for the index instead of the item.
          int pageIndex = ((Number) value).intValue();
          return ((CvDataProvider) this.receiver).keyAt(pageIndex);
        }
      }
    } catch (Throwable t) {
      // Rethrows the original throwable unwrapped, checked ones included.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as it is. The RuntimeException
    // return type lets callers write "throw rethrow(t)", and the method never returns normally.
    throw (T) thrown;
  }
}
