// Stand-in for the Mobile Ads ad event listener.
package app.ads;

public interface AdEventListener {
}
