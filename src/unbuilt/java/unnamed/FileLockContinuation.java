/*
 * Saved state for a suspended owner.lockAndRun call: the fields keep the file lock, stream, mutex
 * and locked flag between suspensions.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public FileLock fileLock;
  public FileInputStream stream;
  public RenderMutex lock;
  public boolean locked;
  public final FileLockOwner owner;

  public FileLockContinuation(FileLockOwner owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering lockAndRun with this object, and returns its
    // result unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.owner.lockAndRun(null, this);
  }
}
