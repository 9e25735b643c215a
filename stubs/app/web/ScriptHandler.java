// Stand-in for the JavaScript-bridge side of the Mobile Ads WebView host.
package app.web;

public interface ScriptHandler {
    void addJavascriptBridge(String name, JavascriptBridge bridge);

    ScriptBridge getScriptBridge();
}
