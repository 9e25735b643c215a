// Stand-in for the content-state side of the Mobile Ads WebView host.
package app.web;

public interface ContentHost {
    ViewState getViewState();
}
