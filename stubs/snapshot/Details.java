// Stand-in for the details an outside SDK's settings snapshot carries; only stored and returned.
package snapshot;

public class Details {
}
