/*
 * Callback that receives a response status together with a list of result items.
 */
package unnamed;

import java.util.List;

public interface ResultCallback3 {
    void onResult(ResponseStatus status, List items);
}
