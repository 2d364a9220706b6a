// Stand-in for the install-attribution SDK's hook that removes a registered listener.
package unnamed;

public interface DetachListener {
    void detach();
}
