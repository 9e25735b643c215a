// Stand-in for the Mobile Ads ad callbacks wrapper.
package app.web;

public interface CallbackWrapper {
}
