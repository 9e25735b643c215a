// Stand-in for a Mobile Ads JavaScript bridge object.
package app.web;

public interface JavascriptBridge {
}
