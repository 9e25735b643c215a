// Stand-in for the callback side of the Mobile Ads WebView host.
package app.web;

public interface MessageReceiver {
    CallbackStrategy getCallbacks();

    CallbackWrapper getAdCallbacks();
}
