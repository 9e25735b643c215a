// Stand-in for the Mobile Ads ad configuration.
package app.config;

public class AdConfig {
}
