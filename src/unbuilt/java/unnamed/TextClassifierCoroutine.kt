/*
 * Passes the text and offset to the extractor, along with the input converted to a classifier.
 */
package unnamed

class TextClassifierCoroutine(
    private val input: Any?,
    private val extractor: TextExtractor,
    private val text: CharSequence,
    private val offset: Long
) {
    suspend fun run() {
        extractor.extract(text, offset, TextClassifierProvider.asClassifier(input))
    }
}
