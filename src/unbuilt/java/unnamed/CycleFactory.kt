/*
 * Returns a FloatCycle over an optional float that defaults to null.
 */
package unnamed

object CycleFactory {

    fun cycle(value: Float? = null): CycleSpec = FloatCycle(value)
}
