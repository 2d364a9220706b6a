/*
 * Single-method mapping from one Object to another, typed as a Kotlin Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Mapper extends Function1 {
    Object invoke(Object param);
}
