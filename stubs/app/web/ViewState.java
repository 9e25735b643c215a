// Stand-in for the Mobile Ads WebView view state.
package app.web;

public class ViewState {
}
