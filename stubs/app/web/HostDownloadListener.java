// Stand-in for the Mobile Ads WebView download listener.
package app.web;

public interface HostDownloadListener {
}
