// invokeSuspend kinds 0 (SettingsRepositoryState settingsDao().load(); AppRepository has no such DAO), 1 (ScreenStateHolder observer), 3 (CounterHolder native counter), 5
// (WindowInsetsHolder lifecycle check), 7 (ValueScope) and 8 (WorkerHolder) of
// unnamed.ScopedSuspendLambda: nothing in the build constructs them (h3).
/*
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return ((SettingsRepositoryState) this.arg).repository.settingsDao().load();
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The observer goes on the process-wide lifecycle, not on any single activity.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new ScreenStateObserver((ScreenStateHolder) this.arg));
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CounterHolder obj2 = (CounterHolder) this.arg;
                CounterHolderCompanion companion = CounterHolder.Companion;
                CounterState state = (CounterState) obj2.lock.getValue();
                int nativeGetCounterValue = CounterState.nativeBridge.nativeGetCounterValue(state.handle);
                // Boxed because the body returns Object.
                return new Integer(nativeGetCounterValue);
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True when the lifecycle state is STARTED or any later state in the enum order.
                return ((LifecycleOwner) ((Lazy) ((WindowInsetsHolder) this.arg).lifecycleOwner).getValue()).getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0
                        ? true : z;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the receiver unchanged.
                return (ValueScope) this.arg;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                WorkerActions.report(((WorkerHolder) this.arg).worker, Callbacks.CALLBACK);
                return Unit.INSTANCE;
            }
*/
