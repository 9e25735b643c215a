// Stand-in for the Mobile Ads script bridge.
package app.web;

public interface ScriptBridge {
}
