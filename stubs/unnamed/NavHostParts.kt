// Stand-in for the Navigation internals NavHostFragment's controller set-up (DispatchTask3 case 11) works with: NavHostController and its NavControllerImpl, NavigatorProvider, the view-model store holder, the dialog and fragment navigators, the saved back-stack entry state, the saved-state helpers and NavInflater, under the names DispatchTask3 calls them by. The navigation stand-in (androidx.navigation) does its own set-up; these only hold what the copy writes.
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/** Registers navigators by their class. */
class NavigatorProvider {
    private val navigators = LinkedHashMap<Class<*>, Any>()

    /**
     * Keys the navigator by its class, unlike AndroidX's NavigatorProvider, which keys it by the
     * name in its Navigator.Name annotation.
     */
    fun addNavigator(navigator: Any) {
        navigators[navigator.javaClass] = navigator
    }
}

/** The controller's state: its lifecycle owner and observer, navigators, back stack and what is to be restored. */
class NavControllerImpl {
    /**
     * Ignores every lifecycle event, while NavController's observer moves its back-stack entries'
     * lifecycles along with the host.
     */
    @JvmField val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
    @JvmField val navigatorProvider = NavigatorProvider()
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var viewModelHolder: Any? = null
    @JvmField val backQueue = ArrayDeque<Any?>()
    @JvmField val backStackStates = LinkedHashMap<String, EntryStateDeque>()
    @JvmField var navigatorStateToRestore: Bundle? = null
    @JvmField var backStackToRestore: Array<Bundle>? = null
    @JvmField val backStackIds = LinkedHashMap<Int, String?>()
    @JvmField var graph: Any? = null
    @JvmField var startArguments: Bundle? = null

    /**
     * Only stores the graph and arguments; NavController.setGraph also builds the back stack and
     * navigates to the start destination.
     */
    fun setGraph(graph: Any?, startArguments: Bundle?) {
        this.graph = graph
        this.startArguments = startArguments
    }
}

/** Reads navigation graphs from their resources; the stand-in keeps the resource id as the graph. */
class GraphInflater(private val context: Context) {
    /**
     * Parses no XML and never fails, unlike NavInflater.inflate, which reads the navigation
     * resource into a NavGraph.
     */
    fun inflate(graphResId: Int): Any? = graphResId
}

/** The NavHostFragment's controller. */
class HostNavigationController(context: Context) {
    @JvmField val impl = NavControllerImpl()
    @JvmField var deepLinkHandled: Boolean = false
    @JvmField val inflaterLazy: Lazy<GraphInflater> = lazy { GraphInflater(context) }
}

class ViewModelStoreHolder(@JvmField val store: ViewModelStore)

/** A value kept in a view-model store holder (kind 16: the back-stack entries' view models). */
class StoreBackedValue(@JvmField val holder: ViewModelStoreHolder, @JvmField val kind: Int)

class DialogDestinationNavigator(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager)

class FragmentDestinationNavigator(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager, @JvmField val containerId: Int)

object SavedStateErrors {
    @JvmStatic
    fun keyNotFound(key: String): Nothing = throw IllegalArgumentException("No valid saved state was found for the key '$key'")
}

/** The saved entries of one back stack, oldest first. */
class EntryStateDeque(capacity: Int) : java.util.ArrayDeque<Any?>(capacity)

/** One back-stack entry's saved state. */
class NavEntryState(@JvmField val state: Bundle)

/** Saves the controller's state (kind 0) or the host's graph id (kind 1). */
class StateSaver(private val target: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val bundle = Bundle()
        if (kind == 1) {
            val graphId = (target as NavHostFragment).graphId
            if (graphId != 0) bundle.putInt("android-support-nav:fragment:graphId", graphId)
        } else {
            // Saves only the deep-link flag, while NavController.saveState also saves navigator
            // state, the back stack and the saved back stacks.
            bundle.putBoolean("android-support-nav:controller:deepLinkHandled", (target as HostNavigationController).deepLinkHandled)
        }
        return bundle
    }
}
