/*
 * Resolves one deferred value or side effect per call. The constructor fixes a target object and
 * an integer kind, and `invoke` uses the kind to pick a branch. Each branch casts the target to
 * the type it expects, then either computes a result or performs an action and returns Unit.
 * Branches range from one-line lookups to larger routines: building a navigation controller and
 * restoring its saved state, flushing queued node invalidations, and adding default orderings to a
 * pipeline query. The object holds no state of its own, so a holder can be invoked repeatedly, and
 * each call re-reads the target's current state.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import io.customer.messaginginapp.gist.presentation.SseLifecycleManager
import io.customer.messaginginapp.inbox.data.InboxApi
import io.customer.messaginginapp.ui.InlineInAppMessageView
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity

/**
 * A kind with no branch of its own falls to the final else branch. A target whose runtime type
 * does not match its kind's cast throws ClassCastException on the first cast.
 */
class DispatchTask3(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Every branch either assigns this exactly once or throws, so the single return below
        // always has a value, possibly null or Unit.
        val dispatchHolder: Any?
        when (kind) {
            0 -> dispatchHolder = InboxApi.a(target as InboxApi)
            1 -> dispatchHolder = AppUtil.getFontScale((target as CoroutineScope).coroutineContext)
            2 -> dispatchHolder = InlineInAppMessageView.b(target as InlineInAppMessageView)
            // Reads the input method manager through the context of the holder's primary view,
            // which must be a View.
            3 -> dispatchHolder = ((target as DispatchHolder).primary as View).context.getSystemService("input_method") as InputMethodManager
            4 -> {
                val holder = target as RequestHolder
                // The scope is released only while the job flag reads false; when it reads true,
                // nothing happens.
                if (!(holder.job.value as Boolean)) {
                    val scope = holder.scope
                    if (scope != null) {
                        scope.release()
                    }
                }
                dispatchHolder = Unit
            }
            5 -> dispatchHolder = ((target as ScreenModel).uiState.value as ScreenUiState).content
            6 -> {
                val job = (target as JobOwner).job
                if (job != null) {
                    job.cancel()
                }
                dispatchHolder = Unit
            }
            // Passing false for fullEditor creates a connection that does not act as a full text
            // editor for the target's view.
            7 -> dispatchHolder = BaseInputConnection((target as InputTarget).view, false)
            8 -> {
                val node = target as OffsetNode
                val contentSize = node.contentSize
                // Yields null when the content fits inside the viewport, or when the trigger mode
                // requires focus and the node is unfocused. Otherwise the branch yields a float
                // offset.
                if (contentSize.current() <= node.viewportSize.current() || (node.triggerMode.value as TriggerMode).value == TriggerMode.WHILE_FOCUSED && !(node.focused.value as Boolean)) {
                    dispatchHolder = null
                } else {
                    val size = contentSize.current()
                    // For example, content size 500 with extra offset 20 yields 520f. The viewport
                    // size only decides whether a value is produced and never enters the sum.
                    dispatchHolder = (node.extraOffset() + size).toFloat()
                }
            }
            9 -> {
                val tracker = target as InvalidationTracker
                // The flag is cleared before the flush, so requests made while the flush runs can
                // be scheduled again.
                tracker.scheduled = false
                // Nodes reached from several pending entries collect here once, so each is
                // refreshed only once at the end.
                val hashSet = HashSet<TrackedModifierNode>()
                val pendingNodes = tracker.pendingNodes
                if (pendingNodes != null) {
                    val content = pendingNodes.content
                    val size = pendingNodes.size
                    for (i in 0 until size) {
                        val element = content[i] as LayoutElement
                        // The state vector is created lazily on first use and is indexed in step
                        // with the pending list, so entry i pairs with state i.
                        var states = tracker.pendingNodeStates
                        if (states == null) {
                            states = NodeVector()
                            tracker.pendingNodeStates = states
                        }
                        val state = states.get(i) as NodeState
                        val head = element.nodes.head
                        // Detached heads are skipped, but they are still removed from the queue by
                        // the clear below.
                        if (head.isAttached) {
                            InvalidationTracker.invalidate(head, state, hashSet)
                        }
                    }
                    // The pending list and its states are cleared together, which keeps their
                    // indices aligned for the next batch.
                    pendingNodes.clear()
                    val states = tracker.pendingNodeStates
                    if (states != null) {
                        states.clear()
                    }
                }
                val pendingModifiers = tracker.pendingModifiers
                if (pendingModifiers != null) {
                    val content = pendingModifiers.content
                    val size = pendingModifiers.size
                    for (i in 0 until size) {
                        val modifierNode: ModifierNode = content[i] as TrackedModifierNode
                        var states = tracker.pendingModifierStates
                        if (states == null) {
                            states = NodeVector()
                            tracker.pendingModifierStates = states
                        }
                        val state = states.get(i) as NodeState
                        if (modifierNode.isAttached) {
                            InvalidationTracker.invalidate(modifierNode, state, hashSet)
                        }
                    }
                    pendingModifiers.clear()
                    val states = tracker.pendingModifierStates
                    if (states != null) {
                        states.clear()
                    }
                }
                // Refreshing happens only after both queues are drained, so a refresh never sees a
                // half-processed batch.
                for (node in hashSet) {
                    node.refresh()
                }
                dispatchHolder = Unit
            }
            10 -> {
                val entry = target as BackStackEntry
                var handle: Any? = null
                // The handle exists only after the entry is on the back stack and before it is
                // destroyed. Outside that window this throws.
                if (entry.addedToBackStack) {
                    if (entry.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                        // Builds a provider over the entry with its lazily created default factory
                        // and returns the handle of the saved-state model kept in that store.
                        handle = (ModelProvider.create(entry, entry.defaultFactoryLazy.value as ModelFactory)
                            .get(SavedStateHolderModel::class) as SavedStateHolderModel).handle
                    } else {
                        throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                dispatchHolder = handle
            }
            11 -> {
                val navHostFragment = target as NavHostFragment
                val context = navHostFragment.context
                if (context != null) {
                    // Builds a fresh controller from the fragment's context. The steps below bind
                    // it to the fragment's lifecycle, store, navigators and saved state before a
                    // graph is set.
                    val controller = HostNavigationController(context)
                    val impl = controller.impl
                    val observer = impl.lifecycleObserver
                    val navigatorProvider = impl.navigatorProvider
                    val lifecycleOwner = impl.lifecycleOwner
                    // The observer moves from the previous owner to this fragment. When the
                    // fragment is already the owner, this is skipped so the observer is not added
                    // twice.
                    if (navHostFragment !== lifecycleOwner) {
                        if (lifecycleOwner != null) {
                            val lifecycle = lifecycleOwner.lifecycle
                            if (lifecycle != null) {
                                lifecycle.removeObserver(observer)
                            }
                        }
                        impl.lifecycleOwner = navHostFragment
                        navHostFragment.lifecycle.addObserver(observer)
                    }
                    val viewModelStore = navHostFragment.viewModelStore
                    // The store holder is attached once. A later call keeps the first holder.
                    if (impl.viewModelHolder == null) {
                        // A view model store can only be attached while the back queue is empty;
                        // after a graph has been set this throws.
                        if (!impl.backQueue.isEmpty()) {
                            throw IllegalStateException("ViewModelStore should be set before setGraph call")
                        }
                        impl.viewModelHolder = StoreBackedValue(ViewModelStoreHolder(viewModelStore), 16)
                    }
                    // A dialog navigator and a fragment navigator are both registered on the
                    // fragment's child fragment manager.
                    navigatorProvider.addNavigator(DialogDestinationNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
                    val containerId = navHostFragment.id
                    // An id of 0 or -1 means the fragment has no usable container id, so the
                    // default container resource is used instead.
                    val id = if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId
                    navigatorProvider.addNavigator(FragmentDestinationNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, id))
                    // Restores what a previous instance saved under the controller state key
                    val savedState = navHostFragment.savedStateRegistry.consumeRestoredState("android-support-nav:fragment:navControllerState")
                    if (savedState != null) {
                        // The class loader is set before any parcelable is read from the bundle,
                        // so stored parcelables can be unmarshalled.
                        savedState.classLoader = context.classLoader
                        val backStackStates = impl.backStackStates
                        // When the navigator state key is absent, the value is null. A present key
                        // with no bundle goes to the not-found error helper.
                        val navigatorState: Bundle? = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            savedState.getBundle("android-support-nav:controller:navigatorState")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState")
                        } else {
                            null
                        }
                        impl.navigatorStateToRestore = navigatorState
                        @Suppress("UNCHECKED_CAST")
                        impl.backStackToRestore = if (savedState.containsKey("android-support-nav:controller:backStack")) (TypefaceCallback.getRequiredParcelableList("android-support-nav:controller:backStack", savedState) as List<Bundle>).toTypedArray() else null
                        // Old saved states are dropped before the restored ones are added, so a
                        // restore never mixes with earlier entries.
                        backStackStates.clear()
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                            val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                            var index = 0
                            for (destId in destIds) {
                                // Destination ids and string ids are paired by position, and an
                                // empty string maps to null. For example, ids [5, 7] and strings
                                // ["a", ""] give 5→"a" and 7→null.
                                impl.backStackIds.put(destId, if (ids[index] != "") ids[index] else null)
                                index++
                            }
                        }
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                            val count = stateIds.size
                            var position = 0
                            // Each listed state id whose own key exists becomes a deque of entry
                            // states in stored order. Ids without a key are skipped.
                            while (position < count) {
                                val stateId = stateIds[position]
                                position++
                                if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    val states = TypefaceCallback.getRequiredParcelableList("android-support-nav:controller:backStackStates:" + stateId, savedState)
                                    val deque = EntryStateDeque(states.size)
                                    val statesSize = states.size
                                    var index = 0
                                    while (index < statesSize) {
                                        val state = states[index] as Bundle
                                        index++
                                        deque.addLast(NavEntryState(state))
                                    }
                                    backStackStates.put(stateId, deque)
                                }
                            }
                        }
                        val handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // The second read uses the opposite default to tell an absent key from a
                        // stored false. An absent key gives null, which becomes false below.
                        val deepLinkHandled: Boolean? = if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                        controller.deepLinkHandled = deepLinkHandled ?: false
                    }
                    // Registering the provider means the controller's state is written under the
                    // same key that was consumed above when the registry next saves.
                    navHostFragment.savedStateRegistry.registerProvider("android-support-nav:fragment:navControllerState", StateSaver(controller, 0))
                    val graphState = navHostFragment.savedStateRegistry.consumeRestoredState("android-support-nav:fragment:graphId")
                    if (graphState != null) {
                        // A graph id restored from saved state overrides any id already on the
                        // fragment.
                        navHostFragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                    }
                    navHostFragment.savedStateRegistry.registerProvider("android-support-nav:fragment:graphId", StateSaver(navHostFragment, 1))
                    val graphId = navHostFragment.graphId
                    val inflaterLazy = controller.inflaterLazy
                    // The graph id on the fragment wins. Arguments are consulted only when it is
                    // 0, and only the arguments path passes start destination arguments.
                    if (graphId != 0) {
                        impl.setGraph((inflaterLazy.value as GraphInflater).inflate(graphId), null)
                    } else {
                        val arguments = navHostFragment.arguments
                        // With no arguments, or with a zero graph id in them, no graph is set and
                        // the controller is returned without one.
                        val argumentGraphId = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                        val startArguments = if (arguments != null) arguments.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                        if (argumentGraphId != 0) {
                            impl.setGraph((inflaterLazy.value as GraphInflater).inflate(argumentGraphId), startArguments)
                        }
                    }
                    dispatchHolder = controller
                } else {
                    // Without an attached context no controller can be built.
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
            }
            12 -> {
                val observerNode = target as ObserverNode
                var current: ObservedValue? = null
                val source = observerNode.source
                if (source != null) {
                    current = source.state.value as ObservedValue?
                }
                // A missing source is treated as a null value, so detaching the source reports a
                // change from the last non-null value.
                if (observerNode.lastValue != current) {
                    observerNode.lastValue = current
                    val anchor = observerNode.anchor
                    if (anchor != null) {
                        // The stored value is updated even without an anchor, so a later anchor
                        // only hears of later changes.
                        observerNode.onValueChanged(anchor, current)
                    }
                }
                dispatchHolder = Unit
            }
            13 -> {
                val activity: Activity = target as OnboardAiAssistantActivity
                // -1 is the platform value for RESULT_OK, returned to the caller before the
                // activity finishes.
                activity.setResult(-1)
                activity.finish()
                dispatchHolder = Unit
            }
            14 -> {
                val polymorphicSerializerImpl = target as PolymorphicSerializerImpl
                // Builds an open polymorphic descriptor with no type parameters. Its elements come
                // from a builder task over the serializer, and the result is wrapped with the
                // serializer's base class.
                val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, *arrayOf<SerialDescriptor>(), builder = SwitchingTask(polymorphicSerializerImpl, 3) as ClassSerialDescriptorBuilder.() -> Unit)
                dispatchHolder = ContextualDescriptor(descriptor, polymorphicSerializerImpl.baseClass)
            }
            15 -> {
                dispatchHolder = ValueComputer.compute(target as ValueComputer)
            }
            16 -> {
                // Rebuilds the stage list so that any limit, and the query as a whole, run under a
                // deterministic ordering.
                val query = target as PipelineQuery
                val builder = ArrayList<Any?>()
                val stages = query.stages
                val size = stages.size
                var hasOrdering = false
                var index = 0
                while (index < size) {
                    val stage = stages[index] as PipelineStage?
                    index++
                    if (stage !is LimitStage) {
                        if (stage is SortStage) {
                            var sortStage: SortStage = stage
                            val orderings = sortStage.orderings
                            // Sort stages without a __name__ ordering get an ascending one appended
                            var position = 0
                            // Looks for an existing ordering on the document-name field. Position
                            // becomes -1 when no ordering has it.
                            while (true) {
                                if (position >= orderings.size) {
                                    position = -1
                                    break
                                }
                                val field = orderings[position].expr as? PipelineField
                                if (field?.path == "__name__") {
                                    break
                                }
                                position++
                            }
                            // A sort that lacks the name ordering gets an ascending document-id
                            // ordering appended as a tie-breaker, for example sort(a) → sort(a,
                            // __name__ asc).
                            if (position < 0) {
                                val extended = (orderings.asList() + Ordering.ascending(PipelineField.documentId)).toTypedArray()
                                sortStage = SortStage(extended, sortStage.options)
                            }
                            builder.add(sortStage)
                            hasOrdering = true
                            continue
                        }
                        builder.add(stage)
                        continue
                    }
                    // A limit reached before any sort gets a document-id sort inserted just before
                    // it. For example, [where, limit] → [where, sortById, limit]. After the first
                    // ordering, later limits add nothing.
                    if (!hasOrdering) {
                        builder.add(SortStage.BY_DOCUMENT_ID)
                        hasOrdering = true
                    }
                    builder.add(stage)
                }
                // A query with no sort and no limit gets a document-id sort at its end.
                if (!hasOrdering) {
                    builder.add(SortStage.BY_DOCUMENT_ID)
                }
                dispatchHolder = builder.toList()
            }
            17 -> {
                dispatchHolder = (target as LifecycleOwner).lifecycleScope
            }
            18 -> {
                dispatchHolder = (target as RevenueCatManager).getCurrentUserId()
            }
            19 -> {
                val activity = target as Activity
                // True only while the activity is neither finishing nor destroyed.
                dispatchHolder = !activity.isFinishing && !activity.isDestroyed
            }
            20 -> {
                val provider = (target as StateSaverHost).provider
                var savedBundle: Bundle? = null
                if (provider != null) {
                    val bundle = bundleOf()
                    provider.saveState(bundle)
                    // An empty bundle is reported as null, so callers see null both when there is
                    // no provider and when nothing was saved.
                    if (!bundle.isEmpty) {
                        savedBundle = bundle
                    }
                }
                dispatchHolder = savedBundle
            }
            21 -> {
                val activity = target as SegOnboardActivity
                val store = AppServices.getCredentialProvider()
                // The callback is a switching task bound to the activity, and the helper receives
                // it together with the shared credential provider.
                val callback = SwitchingTask(activity, 14)
                dispatchHolder = SegOnboardHelper(activity, store, callback)
            }
            22 -> {
                dispatchHolder = target
            }
            23 -> {
                // Only the first element of the list is evaluated, and an empty list throws
                // IndexOutOfBoundsException.
                dispatchHolder = ((target as ArrayList<*>)[0] as ChainLink).evaluate()
            }
            25 -> {
                val sizedRenderer = target as SizedRenderer
                val sizeState = sizedRenderer.sizeState
                // Renders only when the packed size is neither the fixed packed constant nor
                // empty. Otherwise the branch yields null.
                if ((sizeState.value as PackedSize).packed != 9205357640488583168L && !PackedSize.isEmpty((sizeState.value as PackedSize).packed)) {
                    dispatchHolder = sizedRenderer.renderer.render((sizeState.value as PackedSize).packed)
                } else {
                    dispatchHolder = null
                }
            }
            26 -> {
                dispatchHolder = (target as ResultHolder).result
            }
            27 -> {
                val composeState = target as ComposeState
                // The dismiss callback runs only while the state is not yet marked dismissed. This
                // branch does not set the flag itself.
                if (!(composeState.dismissed.value as Boolean)) {
                    val onDismiss = composeState.onDismiss
                    if (onDismiss != null) {
                        onDismiss.invoke()
                    }
                }
                dispatchHolder = Unit
            }
            28 -> {
                val binding = target as DisposableBinding
                if (binding.key != null) {
                    // Cleanup happens only for a binding that has a key: listeners matching the
                    // filter are removed, then the registration is released through its owner if
                    // both exist.
                    binding.listeners.removeAll(ItemFilter(21))
                    val registration = binding.registration
                    if (registration != null) {
                        val owner = registration.owner
                        if (owner != null) {
                            owner.release(registration, null)
                        }
                    }
                }
                dispatchHolder = Unit
            }
            else -> {
                dispatchHolder = SseLifecycleManager.a(target as SseLifecycleManager)
            }
        }
        return dispatchHolder
    }
}
