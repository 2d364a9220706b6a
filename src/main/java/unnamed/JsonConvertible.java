/*
 * Declares one method that renders an object as JSON text and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConvertible {
    String toJson() throws JSONException;
}
