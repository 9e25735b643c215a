// Stand-in for the visibility changes side of the Mobile Ads WebView host; WebViewHost overrides none of its members.
package app.web;

public interface VisibilityObserver {
}
