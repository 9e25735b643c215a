// Stand-in for a Mobile Ads GMSG event handler.
package app.web;

public interface EventHandler {
}
