// Stand-in for the Mobile Ads WebView callback strategy.
package app.web;

public interface CallbackStrategy {
}
