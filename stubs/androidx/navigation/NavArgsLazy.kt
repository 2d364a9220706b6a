// Stand-in for androidx.navigation.NavArgsLazy: reads a destination's argument class through its static fromBundle on first use.
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle,
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            @Suppress("UNCHECKED_CAST")
            val args = navArgsClass.java.getMethod("fromBundle", Bundle::class.java).invoke(null, argumentProducer()) as Args
            cached = args
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
