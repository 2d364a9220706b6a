/*
 * Starts a text input session on an attached node only when sessionCache has no entry for the
 * node's input state. Otherwise the call is only logged, and an unattached node is reported as an
 * error.
 */
package unnamed

@JvmField
val sessionCache: SessionCache<TextInputSession> =
   SessionCache(1, MainActivityValueSupplier(24))

suspend fun AttachedNode.establishTextInputSession(block: suspend TextInputSession.() -> Nothing) {
   if (!node.isAttached) {
      ErrorReporter.report("establishTextInputSession called from an unattached node")
   } else {
      val session: TextInputSession = ParcelWriter.sessionOwner(this)
      val inputState = ParcelWriter.sessionHolder(this).state as InputState
      // Only runs the session when no value is present for this key
      if (BitmaskUtils.lookup(inputState, sessionCache) == null) {
         runTextInputSession(session, block)
      } else {
         Logger4.logIgnored()
      }
   }
}

/**
 * The cast throws ClassCastException for any session that is not a TextInputSessionImpl.
 */
suspend fun runTextInputSession(
   session: TextInputSession,
   block: suspend TextInputSession.() -> Nothing,
): Nothing {
   (session as TextInputSessionImpl).runInput(block)
}
