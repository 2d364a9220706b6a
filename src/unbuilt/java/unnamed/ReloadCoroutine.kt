package unnamed

/**
 * Reloads the repository with forceRefresh, passing a RetryOnFailureLambda built from the same
 * inputs.
 */
class ReloadCoroutine(
    private val dataSource: Mapper?,
    private val repository: ReloadableRepository,
    private val forceRefresh: Boolean,
) {
    suspend fun run(): Any? {
        return repository.reload(
            forceRefresh,
            RetryOnFailureLambda(null, dataSource, repository, forceRefresh),
        )
    }
}
