// Stand-in for the Mobile Ads WebView client listener.
package app.web;

public interface ClientListener {
}
