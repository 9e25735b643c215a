// Stand-in for the Mobile Ads WebView event listener.
package app.web;

public interface HostEventListener {
}
