/*
 * Holds three helpers and three composable singletons that share no state with each other.
 * defaultColors builds a ButtonColorSet from a ColorScheme on first use and stores it on that
 * scheme, so later calls for the same scheme return the stored set. awaitResult turns a
 * listener-based source into a suspend call. buildFlow wraps a block and a context in a flow
 * source.
 */
package unnamed

// Members of ChaChaCipher's companion that nothing calls and that need library internals the
// build lacks (material3 ColorScheme's cached button colours: ColorScheme.cachedButtonColors,
// ColorTokens, ColorSchemes.fromToken/contentColorFor, ButtonColorSet; awaitResult's
// ResultSource/ListenerRegistry (an unknown library's task await); buildFlow's
// FlowSource/Flows.from/ContextBlock). Moved here by h1.

object ChaChaCipherUnbuilt {
        /**
         * Builds the default button colours from the scheme on the first call and caches them on
         * the scheme. Later calls return the cached set.
         */
        fun defaultColors(scheme: ColorScheme): ButtonColorSet {
            // The cache is kept per scheme. A different ColorScheme instance starts with no cached
            // set and builds its own.
            val cached = scheme.cachedButtonColors
            if (cached == null) {
                val containerToken: ColorToken = ColorTokens.container
                val containerColor = ColorSchemes.fromToken(scheme, containerToken)
                // The content colour is looked up for the resolved container colour, which is the
                // same value as containerColor.
                val contentColor = ColorSchemes.contentColorFor(scheme, ColorSchemes.fromToken(scheme, containerToken))
                val disabledContainer = ColorSchemes.fromToken(scheme, ColorTokens.disabledContainer)
                // The disabled container is the disabled colour at the disabled alpha, composited
                // over the container colour.
                val disabledContainerColor = DrawUtils.compositeOver(
                    Colors.withAlpha(ColorTokens.disabledAlpha, disabledContainer),
                    ColorSchemes.fromToken(scheme, containerToken)
                )
                // Disabled content uses the content colour at 38% alpha.
                val disabledContentColor = Colors.withAlpha(0.38f, ColorSchemes.contentColorFor(scheme, ColorSchemes.fromToken(scheme, containerToken)))
                // Argument order is container, content, disabled container, disabled content.
                val colors = ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                scheme.cachedButtonColors = colors
                return colors
            }
            return cached
        }
        /**
         * Suspends on a cancellable continuation until the listener registered on source.registry
         * resumes it. The result arrives wrapped in a ResultBox.
         */
        suspend fun awaitResult(source: ResultSource): Any? {
            // The lambda must return either the finished value or the suspension marker. Whatever
            // cancellable.getResult() returns is passed back as that choice.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val cancellable = SuspendedContinuation(1, UiUtils.intercepted(continuation))
                // Made cancellable before the listener is registered.
                cancellable.initCancellability()
                val onSuccess = ResumeCallback(cancellable, 3)
                val onFailure = ResumeCallback(cancellable, 4)
                val listener = ListenerAdapter(22, onFailure, onSuccess)
                val registry: ListenerRegistry = source.registry
                // One listener carries both callbacks, so either outcome resumes the same
                // continuation.
                registry.addListener(listener, false)
                cancellable.getResult()
            }
            // A result of any other type fails this cast with ClassCastException.
            return (result as ResultBox).value
        }

        fun buildFlow(
            context: kotlin.coroutines.CoroutineContext,
            block: (Any?, Any?) -> Unit
        ): FlowSource {
            // DEFAULT is fixed here, so callers cannot choose another start mode.
            val start = CoroutineStartMode.DEFAULT
            return Flows.from(ContextBlock(3, context, start, block))
        }

    // Composable singletons nothing reads; IndexedLambda (their bodies) exists nowhere.
        val firstContent = ComposableLambdaKt.composableLambdaInstance(42433755, false, IndexedLambda(23))
        val secondContent = ComposableLambdaKt.composableLambdaInstance(-894073100, false, IndexedLambda(24))
        val thirdContent = ComposableLambdaKt.composableLambdaInstance(-683455108, false, IndexedLambda(25))
}
