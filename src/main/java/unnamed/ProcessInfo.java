/*
 * An immutable value holder for one process's name, pid, importance and default-process flag; all
 * four are public finals set once by the constructor.
 */
package unnamed;

/**
 * One process of this app: its name, pid, importance and whether it is the app's default process.
 */
public final class ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
