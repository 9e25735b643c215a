// Stand-in for the Mobile Ads WebView script callback.
package app.web;

public interface HostCallback<T> {
}
