// Stand-in for the captured value a snapshot holds (an outside SDK's settings data); the code
// only stores and returns it.
package snapshot;

public class SnapshotData {
}
