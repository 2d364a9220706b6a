/*
 * Holds a task's label, start and end times, a volatile cancel flag and its handler.
 */
package unnamed;

public class Task2 {
    public String label;
    public long startTime;
    public long endTime;
    public volatile boolean cancelled;
    public final TaskHandler handler;

    public Task2(TaskHandler handler) {
        this.handler = handler;
    }

    public void dispatch(TaskHandler handler, TaskCallback callback) {
    }
}
