package unnamed

/**
 * The monetization score weights, in the order of the MONETIZATION_SCORE_* remote keys: country T1
 * and T2, level executive, manager and professional, status employed and unemployed, device desktop
 * and tablet, performance high, average and low, media class high, English and imported resume.
 */
data class ScoreWeights(
    @JvmField val weight0: Int,
    @JvmField val weight1: Int,
    @JvmField val weight2: Int,
    @JvmField val weight3: Int,
    @JvmField val weight4: Int,
    @JvmField val weight5: Int,
    @JvmField val weight6: Int,
    @JvmField val weight7: Int,
    @JvmField val weight8: Int,
    @JvmField val weight9: Int,
    @JvmField val weight10: Int,
    @JvmField val weight11: Int,
    @JvmField val weight12: Int,
    @JvmField val weight13: Int,
    @JvmField val weight14: Int,
)
