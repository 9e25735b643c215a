// Stand-in for the click handling side of the Mobile Ads WebView host; WebViewHost overrides none of its members.
package app.web;

public interface ClickHandler {
}
