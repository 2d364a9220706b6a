/*
 * Construction creates an AdScheduler around a DispatchLambda2 bound to this host.
 */
package unnamed;

public final class PresenterHost implements HostComponent
{
    public PresenterHost(final HostArgument argument) {
        new AdScheduler(new DispatchLambda2(this, 4));
        final HostMode[] modes = HostMode.values();
    }
}
