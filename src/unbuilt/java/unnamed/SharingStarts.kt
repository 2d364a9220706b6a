package unnamed

public object SharingStarts {
    /**
     * Defaults are a zero stop timeout and a replay expiration of Long.MAX_VALUE.
     */
    public fun WhileSubscribed(
        stopTimeoutMillis: Long = 0L,
        replayExpirationMillis: Long = Long.MAX_VALUE,
    ): SharingStarted {
        return SharingConfig(stopTimeoutMillis, replayExpirationMillis)
    }

    public val Lazily: SharingStarted = StartedLazily()

    public val Eagerly: SharingStarted = StartedEagerly()
}
