// Stand-in for the Mobile Ads metrics holder.
package app.web;

public class AdMetrics {
}
