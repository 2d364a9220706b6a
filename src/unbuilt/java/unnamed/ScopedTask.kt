package unnamed

class ScopedTask(
    private val state: Int,
    private val scope: gta,
) {
    suspend fun run(): Any? {
        // State 0 always returns Unit; other states return k's result.
        if (state == 0) {
            // Consume the first change, then the next one on the Main pass if there is one.
            scope.b().a()
            scope.k(z38.Main)?.a()
            return Unit
        } else {
            return scope.k(z38.Main)
        }
    }
}
