/*
 * Single-method contract that turns an ArrayList into an object using a Converter.
 */
package unnamed;

import java.util.ArrayList;

public interface ListConverter {
    Object convert(Converter converter, ArrayList arrayList);
}
