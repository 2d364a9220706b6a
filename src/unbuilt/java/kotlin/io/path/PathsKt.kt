/*
 * Declares a class that only its own code can construct, extending SharedBase.
 */
package kotlin.io.path

import shared.SharedBase

class PathsKt private constructor() : SharedBase()
