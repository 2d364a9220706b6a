// Stand-in for the JavaScript isolate's terminated callback (androidx.javascriptengine), as Credential names it.
package unnamed;

public interface TerminatedCallback {
}
