// Stand-in for the Mobile Ads future of a later value.
package app.web;

public interface Deferred<T> {
}
