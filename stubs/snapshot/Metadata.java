// Stand-in for the metadata an outside SDK's settings snapshot carries; only stored.
package snapshot;

public class Metadata {
}
