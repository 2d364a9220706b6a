package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * Reads a [JsonElement] starting at the reader's current token.
 * Objects are read through the deep-recursive scope.
 */
internal suspend fun DeepRecursiveScope<Unit, JsonElement>.readJsonElement(reader: ReaderSource): JsonElement {
  val lexer = reader.lexer
  // 1 and 0 are primitive tokens (quoted and unquoted), 6 starts an object, 8 an array.
  return when (lexer.peekToken().toInt()) {
    1 -> reader.readValue(isString = true)
    0 -> reader.readValue(isString = false)
    // Objects go through the deep-recursive scope, so deep nesting is not limited by the thread
    // stack.
    6 -> with(reader) { readObject() }
    8 -> reader.readArray()
    else -> lexer.fail("Can't begin reading element, unexpected token")
  }
}
