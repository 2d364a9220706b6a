/*
 * Passes its ProcessorConfig straight to ProcessorBase and adds no behaviour of its own.
 */
package unnamed;

public final class ProcessorAdapter extends ProcessorBase {
  public ProcessorAdapter(ProcessorConfig config) {
    super(config);
  }
}
