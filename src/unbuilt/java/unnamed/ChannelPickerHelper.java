/*
 * Connects a load balancer to one ChannelImpl. The scheduler, serializing executor and logger all
 * come from that channel. Methods that change channel state first check that they run in the
 * channel's sync context. updateBalancingState acts only while this helper is still the channel's
 * current lbHelper and the channel is not in panic mode. It then passes the new picker to the
 * delayed transport and moves the channel's state.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelPickerHelper extends AbstractTraceSink {
  public BalancerDelegate delegate;

  public final ChannelImpl channel;

  public ChannelPickerHelper(ChannelImpl channel) {
    this.channel = channel;
  }

  @Override public final ScheduledExecutorService getScheduler() {
    return channel.scheduledExecutor;
  }

  @Override public final SyncContext getSerializingExecutor() {
    return channel.syncContext;
  }

  @Override public final void exitIdle() {
    // Asserts that the caller is already in the sync context, then queues the HelperTask to run
    // after the current task.
    this.getSerializingExecutor().checkInContext();
    this.getSerializingExecutor().execute(
        new HelperTask(this, 14));
  }

  @Override
  public final void updateBalancingState(ConnectivityState newState, StateResolver newPicker) {
    ChannelImpl channel = this.channel;
    channel.syncContext.checkInContext();
    CoroutineUtils.checkNotNull(newState, "newState");
    CoroutineUtils.checkNotNull(newPicker, "newPicker");

    // Updates from a helper that the channel has replaced are dropped silently.
    if (this != channel.lbHelper) {
      return;
    }
    if (channel.panicMode) {
      return;
    }

    // Pending calls are reprocessed with the new picker before the state changes.
    channel.delayedTransport.reprocess(newPicker);

    // A SHUTDOWN update still installs the picker, but the state manager is left as it is.
    if (newState != ConnectivityState.SHUTDOWN) {
      channel.channelLogger.log(2, "Entering {0} state with picker: {1}", newState, newPicker);

      channel.stateManager.gotoState(newState);
    }
  }

  @Override
  public final FloatFormatter createSubchannel(SubchannelArgs args) {
    ChannelImpl channel = this.channel;
    channel.syncContext.checkInContext();
    // The condition passed to the check is that the channel is not terminated.
    CoroutineUtils.checkState("Channel is being terminated", !channel.terminated);
    return new SubchannelImpl(channel, args);
  }

  @Override
  public final FilterUtils getChannelLogger() {
    return channel.channelLogger;
  }
}
