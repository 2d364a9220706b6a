// Stand-in for androidx.compose.runtime.snapshots.StateObject: the type of a snapshot state object; the stand-in keeps no state records.
package androidx.compose.runtime.snapshots;

public interface StateObject {
}
