/*
 * Mutable record of public flags, title and subtitle strings, a result callback and a state value,
 * with no methods of its own.
 */
package unnamed;

public final class ProviderState {
    public boolean visible;
    public boolean enabled;
    public boolean finished;
    public boolean cancelled;
    public boolean dirty;
    public String title;
    public String subtitle;
    public ResultCallback resultCallback;
    public boolean locked;
    public boolean pending;
    public StateValue stateValue;
    public boolean retained;
}
