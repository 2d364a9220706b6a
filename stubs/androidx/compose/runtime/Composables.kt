// Stand-in for androidx.compose.runtime's currentComposer: the composer of the composition that is running, for composables written as Kotlin source (no Compose compiler passes it here).
package androidx.compose.runtime

private var composing: Composer? = null

val currentComposer: Composer
    get() = checkNotNull(composing) { "currentComposer read outside a composition" }

/** Runs content with composer as currentComposer; the Kotlin-source setContent does this on every pass. */
fun composeWith(composer: Composer, content: () -> Unit) {
    val outer = composing
    composing = composer
    try {
        content()
    } finally {
        composing = outer
    }
}
