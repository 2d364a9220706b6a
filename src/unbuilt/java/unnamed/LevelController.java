/*
 * Sets a level on the target after calling ensureReady, casting the target to LevelTarget.
 */
package unnamed;

public final class LevelController extends BaseController {
   public final void setLevel(int level) {
      this.ensureReady();
      ((LevelTarget)this.target).setValue(level);
   }

   public LevelController(MessageBase message) {
      super(message);
   }
}
