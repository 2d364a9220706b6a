// Stand-in for androidx.activity's viewModels(): the activity's view model of the class, made lazily by the given factory.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val provider = if (factoryProducer == null) ViewModelProvider(this) else ViewModelProvider(this, factoryProducer())
    provider.get(VM::class.java)
}
