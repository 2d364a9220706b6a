/*
 * Warms a per-id cache of checkpoint rules in the background. Prefetch and refresh launch
 * warmCache on an IO scope. warmCache skips ids that are already cached, reads the rules settings
 * and fetches every enabled rule concurrently. It then stores the non-null results under the id,
 * and evict removes an entry so the next warm-up fetches again.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Lämmittää checkpoint-sääntöjen välimuistin niille säännöille, jotka on merkitty
 * esihaettaviksi.
 */
internal class CheckpointRulesWarmer(
  private val backend: SettingsBackend,
) : CheckpointRulesPrefetcher {

  /**
   * SupervisorJob keeps one failed warm-up from cancelling the scope or the other launched
   * warm-ups.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val checkpointCache = RequestDeduplicator()

  override fun prefetch(id: Int) {
    scope.launch {
      warmCache(id)
    }
  }

  override fun evict(id: Int) {
    checkpointCache.evict(id)
  }

  suspend fun warmCache(id: Int) {
    val isCached = checkpointCache.contains(id)

    if (isCached) {
      return
    }

    val configMap = backend.fetch(SettingsType.CheckpointRules)

    if (configMap == null) {
      return
    }

    // Haetaan vain säännöt, joilla esihaku on päällä.
    val prefetchKeys = configMap.rules
      .filter { (_, value) -> value.enabled }
      .keys
    // If any rule fetch throws, the remaining fetches are cancelled and nothing is cached for this
    // id.
    val neighbourhood = coroutineScope {
      prefetchKeys
        .map { key -> async { key to backend.fetchCheckpointRule(key) } }
        .awaitAll()
    }

    // For keys a, b and c where b returns null, {a, c} is cached and the log reports 2 of 3.
    val cacheValue = neighbourhood
      .mapNotNull { (key, rule) -> rule?.let { key to rule } }
      .toMap()

    if (LogConfig.level <= LogLevel.VERBOSE) {
      Log.v(
        LogFormatter.tag(LogLevel.VERBOSE, StringBuilder("[Purchases] - ")),
        "Warmed checkpoint rules cache: ${cacheValue.size} of ${prefetchKeys.size} " +
          "prefetch checkpoint(s).",
      )
    }

    checkpointCache.put(id, cacheValue)
  }

  fun refresh(id: Int) {
    scope.launch {
      warmCache(id)
    }
  }
}
