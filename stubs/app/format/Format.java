// Stand-in for the Mobile Ads ad format.
package app.format;

public class Format {
}
