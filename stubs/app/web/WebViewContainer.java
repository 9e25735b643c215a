// Stand-in for the client-listener side of the Mobile Ads WebView host.
package app.web;

public interface WebViewContainer {
    void setClientListener(ClientListener clientListener);

    ClientListener getClientListenerValue();
}
