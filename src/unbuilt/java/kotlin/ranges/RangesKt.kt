/*
 * Declares a class that only its own code can construct, extending RangesBase.
 */
package kotlin.ranges

class RangesKt private constructor() : RangesBase()
