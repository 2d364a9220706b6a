package unnamed

// Yields the extra values first, then the set bits of the lower and upper 64-bit words.
internal suspend fun bitmaskFlowCollector(source: v8a, emitter: nu9) {
    val upper = source.a
    val base = source.c
    val lower = source.b
    val words = source.d
    if (words != null) {
        for (index in words.indices) {
            emitter.d(words[index])
        }
    }
    // Bit i of the lower word yields base + i, so lower = 0b101 with base 10 yields 10 and 12.
    if (lower != 0L) {
        for (index in 0 until 64) {
            if ((lower and (1L shl index)) != 0L) {
                emitter.d(base + index)
            }
        }
    }
    // Upper-word bits are shifted by 64, so bit 0 yields base + 64.
    if (upper != 0L) {
        for (index in 0 until 64) {
            if (((1L shl index) and upper) != 0L) {
                emitter.d(base + index + 64L)
            }
        }
    }
}
