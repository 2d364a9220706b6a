package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Invisible metadata that is available when the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
