/*
 * Kind 0 collects a transformed flow of the holder's data into its latest state; any other kind
 * returns ParcelWriter.firstValue of a similar flow.
 */
package unnamed

class FlowCollectCoroutine(
    private val kind: Int,
    private val holder: FlowHolder
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val flow = TransformedFlow(holder.source.getData(), TransformFunction(3, null, 0), 1)
            flow.collect(StateAdapter(holder.latest, 1))
            Unit
        }

        else -> ParcelWriter.firstValue(
            TransformedFlow(
                holder.source.getData(),
                TransformFunction(3, null, 1),
                1
            )
        )
    }
}
