/*
 * Splits on newlines and ampersands, and keeps each piece that has a key before its first '=' or
 * ':'.
 */
package unnamed

/** Reads "key=value" or "key: value" pairs, one a line or joined by '&'. */
object KeyValueParser {
    @JvmStatic
    fun parse(text: String): Map<String, String> {
        val fields = LinkedHashMap<String, String>()
        for (part in text.split('\n', '&')) {
            val at = part.indexOfAny(charArrayOf('=', ':'))
            // at > 0 drops pieces with no separator or with an empty key. The first separator
            // wins, so a=b:c gives key a and value b:c, and a later duplicate key overwrites the
            // earlier one.
            if (at > 0) fields[part.substring(0, at).trim()] = part.substring(at + 1).trim()
        }
        return fields
    }
}
