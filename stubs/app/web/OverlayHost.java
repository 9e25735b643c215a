// Stand-in for the overlays side of the Mobile Ads WebView host; WebViewHost overrides none of its members.
package app.web;

public interface OverlayHost {
}
