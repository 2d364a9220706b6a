/*
 * Marker parameter spec with no fields, for places that require an AlgorithmParameterSpec but have
 * no parameters to pass.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class EmptyAlgorithmParameterSpec implements AlgorithmParameterSpec {
}
