/*
 * Bundles a scheduler's working pieces: a shared logger, a time source, a scheduled executor, and
 * mutable slots for the current connection and backoff session. The constructor sets only the
 * executor and the clock, so both slots start null.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class ConnectionScheduler {
  public static final Logger logger = Logger.getLogger(ConnectionScheduler.class.getName());
  public final TimeSource clock;
  public TaggedHolder connection;
  public final ScheduledExecutorService executor;
  public JitteredBackoff session;

  public ConnectionScheduler(TransportState state, SchedulerService scheduler, TimeSource backend) {
    this.executor = scheduler;
    this.clock = backend;
  }
}
