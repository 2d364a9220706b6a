/*
 * Declares a class that only its own code can construct, extending IndexedBase with 0.
 */
package kotlin.comparisons

import indexed.IndexedBase

class ComparisonsKt private constructor() : IndexedBase(0)
