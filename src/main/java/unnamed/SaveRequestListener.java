/*
 * One method with no arguments or result: each screen saves in its own way.
 */
package unnamed;

/** A screen that saves its edits when asked. */
public interface SaveRequestListener {
    void onSaveRequested();
}
