/*
 * Suspend wrapper that forwards both CV sources to CvRepository.loadPair.
 */
package unnamed

suspend fun CvRepository.loadCvPairFromSources(oldSource: CvSource, newSource: CvSource) {
    loadPair(oldSource, newSource)
}
