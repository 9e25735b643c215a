// Stand-in for the Mobile Ads native bridge.
package app.web;

public interface NativeBridge {
}
