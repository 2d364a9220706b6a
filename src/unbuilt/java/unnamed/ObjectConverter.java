/*
 * Contract for turning a converter input into an object of the type that getType reports.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectConverter {
    Type getType();

    Object convert(ConverterInput input);
}
