// Stand-in for androidx.lifecycle.ViewModelLazy: the view model of a class from the produced store, made by the produced factory on first use.
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> Any? = { null },
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer()).get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
