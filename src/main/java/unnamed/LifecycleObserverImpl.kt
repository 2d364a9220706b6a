package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/** The lifecycle observer Analytics keeps for the process; it reacts to no event itself. */
class LifecycleObserverImpl : DefaultLifecycleObserver
