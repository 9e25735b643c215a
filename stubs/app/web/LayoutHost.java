// Stand-in for the layout side of the Mobile Ads WebView host; WebViewHost overrides none of its members.
package app.web;

public interface LayoutHost {
}
