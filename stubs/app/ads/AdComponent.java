// Stand-in for the ad-event side of the Mobile Ads WebView host.
package app.ads;

public interface AdComponent {
    AdEventListener getAdEventListener();
}
