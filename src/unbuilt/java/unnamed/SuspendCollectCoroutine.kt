/*
 * Hands the section input to the owner's collect, either unchanged (collectDefault and
 * collectOwner behave alike) or wrapped in a SectionEntry.
 */
package unnamed

class SuspendCollectCoroutine(private val owner: SectionOwner, private val input: SectionInput) {

    suspend fun collectDefault() {
        owner.collect(input)
    }

    suspend fun collectInput() {
        owner.collect(SectionEntry(input))
    }

    suspend fun collectOwner() {
        owner.collect(input)
    }
}
