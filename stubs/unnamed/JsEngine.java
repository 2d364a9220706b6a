// Stand-in for a JavaScript sandbox isolate (androidx.javascriptengine), under the names Credential implements it by.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface JsEngine extends AutoCloseable {
    void addOnTerminatedCallback2(Executor executor, TerminatedCallback terminatedCallback);

    @Override
    void close();

    Future evaluateJavaScriptAsync2(String str);

    void setConsoleCallback2(Executor executor, ConsoleCallback consoleCallback);

    /** Receives the isolate's console messages. */
    interface ConsoleCallback {
    }
}
